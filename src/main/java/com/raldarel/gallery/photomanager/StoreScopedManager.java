package com.raldarel.gallery.photomanager;

/** Manager bound to a lifecycle owner and to that owner's view-model store. */
public final class StoreScopedManager {
    public final LifecycleHolder host;
    public final ViewModelStore store;

    public StoreScopedManager(LifecycleHolder host, ViewModelStore store) {
        this.host = host;
        // The manager holds both the owner and its store.
        this.store = store;
    }
}
