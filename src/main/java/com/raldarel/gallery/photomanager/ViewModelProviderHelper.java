/*
 * Pairs a host with its view-model store; the host must also be a StoreOwner.
 */
package com.raldarel.gallery.photomanager;

public abstract class ViewModelProviderHelper {
    public static StoreScopedManager of(LifecycleHolder host) {
        return new StoreScopedManager(host, ((StoreOwner) host).getViewModelStore());
    }
}
