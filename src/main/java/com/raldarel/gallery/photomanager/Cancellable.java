/*
 * A task that can report whether it was cancelled and be told to cancel.
 */
package com.raldarel.gallery.photomanager;

public interface Cancellable {
    boolean isCancelled();
    void cancel();
}
