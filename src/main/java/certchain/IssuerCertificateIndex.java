/*
 * Indexes CA certificates by subject name and, given a certificate, returns the first indexed
 * certificate whose subject equals its issuer and whose public key verifies its signature, or null
 * if none does. The constructor groups certificates into insertion-ordered sets keyed by subject,
 * so certificates that are equal collapse into one entry and candidates are tried in construction
 * order. Equality and hash code depend only on that map.
 */
package certchain;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

/* Finds a certificate's issuer among the given CA certificates by subject name and signature. */
public final class IssuerCertificateIndex implements TrustRootIndex {
    public final LinkedHashMap certsBySubject;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Object subjectCerts = linkedHashMap.get(subjectX500Principal);
            // A subject seen for the first time gets a new set, and later certificates with the
            // same subject join that set.
            if (subjectCerts == null) {
                subjectCerts = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, subjectCerts);
            }
            ((Set) subjectCerts).add(x509Certificate);
        }
        this.certsBySubject = linkedHashMap;
    }

    @Override // okhttp3.internal.tls.TrustRootIndex
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set set = (Set) this.certsBySubject.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            try {
                // verify throws when the signature does not match this candidate's key; the
                // exception is swallowed and the next candidate with the same subject is tried.
                cert.verify(((X509Certificate) next).getPublicKey());
                return (X509Certificate) next;
            } catch (Exception unused) {
            }
        }
        // Reached when every candidate with a matching subject fails verification.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof IssuerCertificateIndex) && Intrinsics.areEqual(((IssuerCertificateIndex) other).certsBySubject, this.certsBySubject);
    }

    @Override
    public int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
