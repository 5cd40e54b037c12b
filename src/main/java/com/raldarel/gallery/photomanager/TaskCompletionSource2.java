package com.raldarel.gallery.photomanager;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside: set gives it its value, setException its failure. */
public final class TaskCompletionSource2 extends CompletableFuture<Object> {
    /**
     * Returns false when already completed; only the first value or error counts.
     */
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
