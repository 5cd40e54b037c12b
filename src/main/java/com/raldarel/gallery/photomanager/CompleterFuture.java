package com.raldarel.gallery.photomanager;

/** The future a FutureCompleter completes; its result lives in the delegate. */
public final class CompleterFuture {
    public final TaskCompletionSource2 delegate = new TaskCompletionSource2();
}
