/*
 * Groups CA certificates by subject name at construction. Later, for a given certificate, it finds
 * a CA whose subject equals that certificate's issuer and whose public key verifies its signature.
 * A lookup is one map read on the issuer name, followed by trying each candidate in insertion
 * order. Equality and hashCode depend only on the grouped map.
 */
package com.raldarel.gallery.photomanager;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * An index of trusted CA certificates, grouped by their subject.
 */
public final class TrustedCertificateIndex implements ChainCleaner {
    /**
     * Keyed by subject principal; each set keeps insertion order and holds an equal certificate
     * only once, so duplicate CA arguments collapse into one entry.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuerMap;

    public TrustedCertificateIndex(X509Certificate... caCerts) {
        NullChecks.checkNotNullParameter(caCerts, "caCerts");

        LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();

        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            NullChecks.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            Set<X509Certificate> certs = map.get(subject);
            // The set is created the first time a subject is seen, so several CAs sharing one
            // subject all remain candidates.
            if (certs == null) {
                certs = new LinkedHashSet<>();
                map.put(subject, certs);
            }

            certs.add(caCert);
        }

        this.issuerMap = map;
    }

    /**
     * Returns the trusted CA certificate that signed [cert], or null if there is none.
     */
    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        NullChecks.checkNotNullParameter(cert, "cert");

        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.issuerMap.get(issuer);
        if (candidates == null) {
            return null;
        }

        for (X509Certificate caCert : candidates) {
            boolean verified;
            try {
                // verify throws when the signature does not match this key or cannot be checked,
                // so a matching name alone is not enough. The first candidate that verifies is
                // returned.
                cert.verify(caCert.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }

            if (verified) {
                return caCert;
            }
        }

        // Reached when candidates exist but none of them verifies the signature.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other instanceof TrustedCertificateIndex
                && NullChecks.areEqual(((TrustedCertificateIndex) other).issuerMap, this.issuerMap);
    }

    @Override
    public final int hashCode() {
        return this.issuerMap.hashCode();
    }
}
