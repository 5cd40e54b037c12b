package com.raldarel.gallery.photomanager;

/**
 * Lifecycle observer that an {@link OnBackPressedDispatcher} registers for its owner: once the
 * owner is destroyed the owner's registration is dropped.
 */
public final class OwnerCallback implements PhotoViewerMarker {
    public final OnBackPressedDispatcher dispatcher;

    public OwnerCallback(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Runs when the owner reaches ON_DESTROY, so the dispatcher no longer keeps a registration for
     * a destroyed owner.
     */
    @LifecycleEventHandler(LifecycleEvent.ON_DESTROY)
    public void onDestroy() {
        dispatcher.removeCallback();
    }
}
