/*
 * Deferred delivery of a lazily resolved value: running resolves it and publishes it only if this
 * task is still the holder's pending one.
 */
package com.raldarel.gallery.photomanager;

public final class ValueNotifyTask implements Runnable {
    public final ValueCallback value;
    public final LazyValueHolder holder;

    public ValueNotifyTask(LazyValueHolder lazyValueHolder, ValueCallback valueCallback) {
        this.holder = lazyValueHolder;
        this.value = valueCallback;
    }

    @Override
    public final void run() {
        if (this.holder.pendingTask != this) {
            return;
        }
        Object resolveValue = LazyValueHolder.resolveValue(this.value);
        // Swaps this task for the value atomically, so only the winning run dispatches.
        if (LazyValueHolder.updater.compareAndSet(this.holder, this, resolveValue)) {
            LazyValueHolder.dispatchValue(this.holder);
        }
    }
}
