/*
 * Lazy value guarded by double-checked locking. The first getValue call runs the provider once
 * under a lock and caches the result, and later calls read the volatile field without locking.
 */
package com.raldarel.gallery.photomanager;

import java.io.Serializable;

public final class SafeLazy implements Serializable
{
    public ValueProvider initializer;
    public volatile Object value;
    public final Object lock;

    public SafeLazy(ValueProvider initializer)
    {
        this.initializer = initializer;
        this.value = LoggerImpl.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue()
    {
        // Fast path that reads the volatile field once and needs no lock after initialization.
        Object value = this.value;
        if (value != LoggerImpl.UNINITIALIZED)
        {
            return value;
        }
        synchronized (lock)
        {
            // Re-checks under the lock so that two threads racing past the first check run the
            // provider only once.
            Object value1 = this.value;
            if (value1 == LoggerImpl.UNINITIALIZED)
            {
                ValueProvider initializer = this.initializer;
                NullChecks.checkNotNull(initializer);
                value1 = initializer.get();
                this.value = value1;
                // Releases the provider after its single use so whatever it references can be
                // collected.
                this.initializer = null;
            }
            return value1;
        }
    }

    @Override
    public final String toString()
    {
        // Reads the field directly so that toString never triggers initialization.
        boolean isInitialized = value != LoggerImpl.UNINITIALIZED;
        return isInitialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
