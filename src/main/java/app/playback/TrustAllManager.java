/*
 * Implements X509TrustManager by passing each client and server certificate check to the
 * platform's default X509 trust manager, so a chain that the default trust store rejects raises
 * the same CertificateException here. A new TrustManagerFactory is created and initialised on
 * every check. getAcceptedIssuers() reports no issuers, whatever the default store holds.
 */
package app.playback;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    @Override public void checkClientTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override public void checkServerTrusted(
            X509Certificate[] chain,
            String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Validates certificates against the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Lookup failures are rethrown as CertificateException so they fit the checked
            // exception that the trust methods declare.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509 manager, and the check then fails.
        throw new CertificateException("No X509TrustManager available");
    }
}
