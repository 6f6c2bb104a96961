package ads.signal;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Google Mobile Ads' internal click-signal handler (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): the settings and the
 * pinger its callbacks use. A URI is tagged when its host is, or ends in, one of the listed domains.
 */
public class ClickUrlHandler {
    public boolean tagUris;
    public boolean tagTrackedUris;
    public String paramName;
    public Pinger pinger;
    public final AtomicInteger trackedCount = new AtomicInteger();
    public Object reportSink;
    public Object reportSource;
    public final List<String> taggedDomains = new ArrayList<>();
    public final List<String> trackedDomains = new ArrayList<>();

    public interface Pinger {
        void ping(String url, Object extras);
    }

    public static Uri appendParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public boolean shouldTagUri(Uri uri) { return matches(uri, taggedDomains); }

    public boolean shouldTagTrackedUri(Uri uri) { return matches(uri, trackedDomains); }

    private static boolean matches(Uri uri, List<String> domains) {
        String host = uri.getHost();
        if (host == null) return false;
        for (String domain : domains) if (host.equals(domain) || host.endsWith("." + domain)) return true;
        return false;
    }
}
