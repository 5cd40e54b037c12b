package com.raldarel.gallery.photomanager;

/**
 * Completes a CompleterFuture once. After the first outcome is set, future, tag and
 * cancellationFuture are dropped.
 */
public final class FutureCompleter {
    /**
     * Starts false; once true, later outcomes are ignored.
     */
    public boolean attemptedSetting;
    public CompleterFuture future;
    public Object tag;
    public TaskCompletionSource2 cancellationFuture;
}
