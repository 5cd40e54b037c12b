/*
 * Tracks back-press listeners and one lifecycle observer registration, calling
 * onBackPressedCallback when the listener list changes. pendingByOwner is keyed only by null in
 * these methods, so through them it holds one ObserverRegistration at a time: each method removes
 * and stops the old one before anything new is stored. addCallback and registerLifecycleOwner
 * differ in the observer they register, LifecycleCallback versus OwnerCallback.
 */
package com.raldarel.gallery.photomanager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnBackPressedDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final Runnable onBackPressedCallback;
    public final HashMap pendingByOwner = new HashMap();

    public OnBackPressedDispatcher(Runnable onBackPressedCallback) {
        this.listeners = new CopyOnWriteArrayList();
        this.onBackPressedCallback = onBackPressedCallback;
    }

    /**
     * Replaces the current registration with one that wraps callback; it leaves listeners alone
     * and does not run onBackPressedCallback.
     */
    public final void addCallback(LifecycleHolder owner, LifecycleState callback) {

        AbstractSubscriber lifecycle = owner.getLifecycle();
        HashMap map = this.pendingByOwner;
        ObserverRegistration observerRegistration = (ObserverRegistration) map.remove(null);
        if (observerRegistration != null) {
            // The old observer is stopped on its registry and then cleared, so the dropped
            // registration holds no observer.
            observerRegistration.registry.onStop(observerRegistration.observer);
            observerRegistration.observer = null;
        }
        LifecycleCallback lifecycleCallback = new LifecycleCallback(this, callback);
         map.put(null, new ObserverRegistration(lifecycle, lifecycleCallback));
    }

    public final void registerLifecycleOwner(LifecycleHolder owner) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
        // Adds a null entry to listeners and runs the change callback before the old registration
        // is replaced.
        copyOnWriteArrayList.add(null);
        this.onBackPressedCallback.run();
        AbstractSubscriber lifecycle = owner.getLifecycle();
        HashMap map = this.pendingByOwner;
        ObserverRegistration observerRegistration = (ObserverRegistration) map.remove(null);
        if (observerRegistration != null) {
            observerRegistration.registry.onStop(observerRegistration.observer);
            observerRegistration.observer = null;
        }
        OwnerCallback ownerCallback = new OwnerCallback(this);
        map.put(null, new ObserverRegistration(lifecycle, ownerCallback));
    }

    public final void removeCallback() {
        // remove drops only the first null entry, so one removal undoes one
        // registerLifecycleOwner; the callback then runs after the registration is gone.
        this.listeners.remove(null);
        ObserverRegistration observerRegistration =
                (ObserverRegistration) this.pendingByOwner.remove(null);
        if (observerRegistration != null) {
            observerRegistration.registry.onStop(observerRegistration.observer);
            observerRegistration.observer = null;
        }
        this.onBackPressedCallback.run();
    }
}
