package com.raldarel.gallery.photomanager;

/**
 * The provider of a deferred component not yet available: it gives null.
 */
public final class EmptyProvider implements ObjectProvider {
    @Override
    public Object get() {
        // Callers must handle null; this provider never returns anything else.
        return null;
    }
}
