/*
 * Builds ExoPlayer data sources for the player service. Each createDataSource call makes a new
 * HTTP source with a fixed user agent, 8000 ms connect and read timeouts and cross-protocol
 * redirects allowed. It wraps that source in a ResolvingDataSource driven by ServerOverride, then
 * hands the result to a DefaultDataSource built on the service as its Context.
 */
package app.data;

import com.solvaro.ostalo.ServisPlayer;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class ClientFactory implements DataSource.Factory {

    public final ServisPlayer service;

    public ClientFactory(ServisPlayer servisPlayer) {
        this.service = servisPlayer;
    }

    @Override
    public final DataSource createDataSource() {
        ServisPlayer servisPlayer = this.service;
        // A null service fails here with a NullPointerException on the first createDataSource
        // call, not in the constructor.
        Intrinsics.checkNotNullParameter(servisPlayer, "this$0");
        HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
        DefaultHttpDataSource httpSource = new DefaultHttpDataSource("RadioExpertNet/1.0 (Linux;Android 13.0)", 8000, 8000, true, requestProperties);
        return new DefaultDataSource(servisPlayer, new ResolvingDataSource(httpSource, new ServerOverride()));
    }
}
