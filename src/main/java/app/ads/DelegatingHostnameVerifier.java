package app.ads;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Forwards every check to the default verifier captured at class load, so it accepts exactly what
 * that verifier accepts.
 */
public final class DelegatingHostnameVerifier implements HostnameVerifier {
   // Captured before INSTANCE exists, so installing INSTANCE as the default cannot make it call itself.
   private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

   public static final DelegatingHostnameVerifier INSTANCE = new DelegatingHostnameVerifier();

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return PLATFORM_VERIFIER.verify(hostname, session);
   }
}
