package com.raldarel.gallery.photomanager;

/** Completer side of a scheduled job: future is the TaskCompletionSource2 its result goes to. */
public final class CallbackHolder {
    /**
     * Typed as Object, so nothing here checks that it is a TaskCompletionSource2.
     */
    public final Object future;

    public CallbackHolder(Object future) {
        this.future = future;
    }
}
