/*
 * Turns a load request into a ValueCallback future: a coroutine started on the main dispatcher
 * runs PhotoLoadContinuation against this store, and its async result is bridged to the future.
 */
package com.raldarel.gallery.photomanager;

public final class PhotoStore {
    public final PhotoSource repository;

    public PhotoStore(PhotoSourceImpl photoRepository) {
        this.repository = photoRepository;
    }

    public ValueCallback requestAsync(LoadRequest loadRequest) {
        NullChecks.checkNotNullParameter(loadRequest, "request");
        DispatcherDefaults defaultDispatcher = DispatcherHolder.instance;
        return CoroutineBridge.asListenableFuture(Coroutines.async(CollectionHelper.createScope(MainDispatchers.main), new PhotoLoadContinuation(this, loadRequest, null)));
    }


}
