package com.raldarel.gallery.photomanager;

/** A dispatcher that can also run work after a delay. */
public interface DelayedMainDispatcher {
    /** Runs the block after the delay in milliseconds. */
    void runDelayed(long delayMillis, Runnable block);
}
