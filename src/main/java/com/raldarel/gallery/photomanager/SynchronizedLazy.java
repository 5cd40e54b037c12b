/*
 * Provider that calls its initializer under a lock on first use and caches the result for all
 * later calls.
 */
package com.raldarel.gallery.photomanager;

import javax.inject.Provider;

public final class SynchronizedLazy implements Provider {
    public volatile Provider initializer;
    public volatile Object value;
    /**
     * A private sentinel, so a null result from the initializer is still cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public SynchronizedLazy(Provider initializerr) {
        value = UNINITIALIZED;
        initializer = initializerr;
    }

    // Double-checked lazy initialization; the initializer is released once the value is stored.
    @Override
    public final Object get() {
        // The volatile field is read here and again under the lock, because another thread may
        // store the value in between. If the initializer throws, the value stays unset and the
        // next call tries again.
        Object result = this.value;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.initializer.get();
                    this.value = result;
                    this.initializer = null;
                }
            }
        }
        return result;
    }

}
