package app.data;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The address setting: when the system property radio.server holds a base address such as
 * "http://127.0.0.1:41234", every request (OkHttp calls and the player's stream) goes to that
 * scheme, host and port, keeping its path and query. Without the property the code's own
 * addresses are used.
 */
public final class ServerOverride implements Interceptor, ResolvingDataSource.Resolver {

    /** The address requests are sent to, or null when the property is not set. */
    private static HttpUrl server() {
        String value = System.getProperty("radio.server");
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /** The url with the scheme, host and port of radio.server, or the url itself without it. */
    private static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = server();
        if (server == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(rewrite(request.url())).build());
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
        if (url == null) {
            return dataSpec;
        }
        return dataSpec.withUri(Uri.parse(rewrite(url).toString()));
    }
}
