package com.raldarel.gallery.photomanager;

/**
 * All DefaultCacheKey instances are equal to each other. sameKey compares the shared default key with
 * itself, and every hash comes from that key.
 */
public final class DefaultCacheKey implements Cloneable {
    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal, which matches hashCode, since neither depends on a field.
        return (obj instanceof DefaultCacheKey) && sameKey(obj);
    }

    @Override
    public final int hashCode() {
        return keyHashCode();
    }

    /**
     * The argument's contents are never consulted; only its class matters.
     */
    public final boolean sameKey(Object obj) {
        if (!(obj instanceof DefaultCacheKey)) {
            return false;
        }
        DefaultCacheKey cacheKey = (DefaultCacheKey) obj;
        Key key = SignatureHolder.defaultKey;
        cacheKey.getClass();
        return ValidationUtils.areEqual(key, key);
    }

    public final int keyHashCode() {
        // Every instance gets the same hash, as equals requires, because they are all equal.
        return SignatureHolder.defaultKey.hashCode();
    }

    @Override
    public final DefaultCacheKey clone() {
        try {
            // Cannot fail, because the class implements Cloneable.
            return (DefaultCacheKey) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
