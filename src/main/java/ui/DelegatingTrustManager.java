/*
 * Implements X509TrustManager by forwarding every check to the platform's default trust manager,
 * which is looked up on first use and then reused. Client and server checks pass the chain and
 * auth type through unchanged and let any GeneralSecurityException escape as it is.
 * getAcceptedIssuers instead answers with an empty array when the delegate cannot be obtained.
 */
package ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Validates certificate chains with the platform's default trust manager. */
public final class DelegatingTrustManager implements X509TrustManager {
    /**
     * Stays null until platformTrustManager first succeeds, and is written only inside that
     * synchronized method.
     */
    private X509TrustManager delegate;

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager().checkClientTrusted(chain, authType);
        } catch (GeneralSecurityException e) {
            // The overriding method declares no checked exception, so rethrow passes the original
            // exception, such as a rejected certificate, up to the caller without wrapping it.
            DelegatingTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager().checkServerTrusted(chain, authType);
        } catch (GeneralSecurityException e) {
            DelegatingTrustManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (GeneralSecurityException e) {
            return new X509Certificate[0];
        }
    }

    private synchronized X509TrustManager platformTrustManager() throws GeneralSecurityException {
        if (delegate == null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // Only the first X509TrustManager in the returned array is kept.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    delegate = (X509TrustManager) manager;
                    break;
                }
            }
            if (delegate == null) {
                // Nothing is cached on failure, so the next call tries the lookup again.
                throw new KeyStoreException("No default X509TrustManager available");
            }
        }
        return delegate;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable throwable) throws E {
        // The cast to E is unchecked and has no effect at run time, so the original exception is
        // thrown even when it is checked.
        throw (E) throwable;
    }
}
