package com.raldarel.gallery.photomanager;

/**
 * Lifecycle observer that an {@link OnBackPressedDispatcher} registers for a callback added with
 * an owner: once the owner is destroyed the callback is taken off the dispatcher.
 */
public final class LifecycleCallback implements PhotoViewerMarker {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleState callback;

    public LifecycleCallback(OnBackPressedDispatcher dispatcher, LifecycleState callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    /**
     * LifecycleRegistry finds this method through getMethods, so it must stay public and take no
     * parameters.
     */
    @LifecycleEventHandler(LifecycleEvent.ON_DESTROY)
    public void onDestroy() {
        // This takes the callback off the dispatcher once its owner can no longer handle back
        // presses.
        dispatcher.removeCallback();
    }
}
