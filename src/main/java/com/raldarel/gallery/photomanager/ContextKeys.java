package com.raldarel.gallery.photomanager;

/** Keys shared by all contexts. */
public final class ContextKeys {
    /**
     * Not instantiable. INTERCEPTOR is one anonymous instance, matched by identity.
     */
    private ContextKeys() {
    }

    /** Key of the element that intercepts continuations (the dispatcher). */
    public static final ContextKey INTERCEPTOR = new ContextKey() {
    };
}
