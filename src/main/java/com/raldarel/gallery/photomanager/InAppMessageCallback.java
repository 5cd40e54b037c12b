package com.raldarel.gallery.photomanager;

/**
 * Callbacks of an in-app message view, picked by kind (0: the message's own view).
 */
public final class InAppMessageCallback {
    public final Object owner;
    public final int kind;

    /**
     * The owner and kind are fixed once built.
     */
    public InAppMessageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
