/*
 * Couples an observer to an AbstractSubscriber and calls onStart on construction, so creating one
 * starts delivery at once.
 */
package com.raldarel.gallery.photomanager;

public final class ObserverRegistration {
    public PhotoViewerMarker observer;
    public final AbstractSubscriber registry;

    public ObserverRegistration(AbstractSubscriber lifecycle, PhotoViewerMarker observer) {
        this.registry = lifecycle;
        this.observer = observer;
        lifecycle.onStart(observer);
    }
}
