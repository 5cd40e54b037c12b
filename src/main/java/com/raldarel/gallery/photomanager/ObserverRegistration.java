package com.raldarel.gallery.photomanager;

/**
 * Constructing this immediately calls onStart with the observer on the given registry.
 */
public final class ObserverRegistration {
    public Observer observer;
    public final AbstractSubscriber registry;

    public ObserverRegistration(AbstractSubscriber lifecycle, Observer observer) {
        this.registry = lifecycle;
        this.observer = observer;
        lifecycle.onStart(observer);
    }
}
