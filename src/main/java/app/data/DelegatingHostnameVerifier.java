/*
 * Supplies one shared HostnameVerifier that forwards every check to the platform default verifier.
 * The default is captured once when the class loads, so later calls to
 * HttpsURLConnection.setDefaultHostnameVerifier do not reach it.
 */
package app.data;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DelegatingHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    public static final DelegatingHostnameVerifier INSTANCE = new DelegatingHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
