/*
 * Disk cache key built from a source key and a signature; both feed the digest, source first, and
 * both decide equality and the hash.
 */
package com.raldarel.gallery.photomanager;

import java.security.MessageDigest;

/** Disk cache key of a load's original data: its source key with the request's signature. */
public final class DataCacheKey implements CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the source key's hash plus the signature's hash, which keeps it
        // consistent with equals, where both parts must match.
        return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
    }
}
