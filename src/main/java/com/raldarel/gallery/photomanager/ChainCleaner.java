package com.raldarel.gallery.photomanager;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that issued a certificate of a chain. */
public interface ChainCleaner {
    /**
     * Looks up only the direct issuer of cert, not the whole chain above it.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
