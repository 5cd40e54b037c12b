package com.raldarel.gallery.photomanager;

/**
 * A key under a base key: an element found under the base key counts for this key when safeCast
 * accepts it.
 */
public class BaseContextKey implements ContextKey {
    public final UnaryFunction safeCast;
    public final ContextKey topmostKey;

    public BaseContextKey(ContextKey baseKey, UnaryFunction safeCast) {
        this.safeCast = safeCast;
        // Derived keys collapse to their root: building from another BaseContextKey stores that
        // key's base, not the key itself.
        this.topmostKey = baseKey instanceof BaseContextKey ? ((BaseContextKey) baseKey).topmostKey : baseKey;
    }
}
