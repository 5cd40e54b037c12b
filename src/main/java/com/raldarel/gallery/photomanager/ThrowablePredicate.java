/*
 * Single-method interface mapping a Throwable to a boolean; also an Updatable.
 */
package com.raldarel.gallery.photomanager;

public interface ThrowablePredicate extends Updatable {
    boolean shouldRetry(Throwable throwable);
}
