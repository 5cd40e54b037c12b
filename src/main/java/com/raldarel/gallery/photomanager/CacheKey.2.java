package com.raldarel.gallery.photomanager;

/**
 * All CacheKey instances are equal to each other. sameKey compares the shared default key with
 * itself, and every hash comes from that key.
 */
public final class CacheKey implements Cloneable {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CacheKey) && sameKey(obj);
    }

    @Override
    public final int hashCode() {
        return keyHashCode();
    }

    public final boolean sameKey(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        Key key = SignatureHolder.defaultKey;
        cacheKey.getClass();
        return ValidationUtils.areEqual(key, key);
    }

    public final int keyHashCode() {
        return SignatureHolder.defaultKey.hashCode();
    }

    @Override
    public final CacheKey clone() {
        try {
            // Cannot fail, because the class implements Cloneable.
            return (CacheKey) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
