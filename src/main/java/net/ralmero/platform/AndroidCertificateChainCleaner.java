/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's CertificateChainCleaner. clean hands the
 * server's chain and hostname to the platform's checkServerTrusted and returns the chain that call
 * builds. A CertificateException is rethrown as SSLPeerUnverifiedException. Equality and hashing
 * depend only on the identity of the trust manager, so two cleaners built on the same trust
 * manager compare equal.
 */
package net.ralmero.platform;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidCertificateChainCleaner extends CertificateChainCleaner {
    /**
     * Performs the validation in clean; trustManager, by contrast, is used only by equals and
     * hashCode.
     */
    public final X509TrustManagerExtensions extensions;
    public final X509TrustManager trustManager;

    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AndroidCertificateChainCleaner) && ((AndroidCertificateChainCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List clean(List chain, String hostname) {
        try {
            // checkServerTrusted takes an array, so the raw list is copied into one; an element
            // that is not an X509Certificate makes the copy throw ArrayStoreException.
            X509Certificate[] certificates = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
            try {
                List<X509Certificate> checkServerTrusted = this.extensions.checkServerTrusted(certificates, "RSA", hostname);
                return checkServerTrusted;
            } catch (CertificateException e) {
                // The original exception is attached as the cause, so its message and stack trace
                // stay available to callers.
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
                exception.initCause(e);
                throw exception;
            }
        } catch (Throwable th) {
            // Every throwable, including the SSLPeerUnverifiedException above, leaves unchanged,
            // because sneakyThrow rethrows it unwrapped even though clean declares no checked
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
