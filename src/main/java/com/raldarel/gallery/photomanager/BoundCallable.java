package com.raldarel.gallery.photomanager;

/** A function reference bound to the receiver it is called on. */
public abstract class BoundCallable {
    public final Object receiver;

    public BoundCallable(Object receiver) {
        // The receiver is fixed at construction, so every call goes to the same object.
        this.receiver = receiver;
    }
}
