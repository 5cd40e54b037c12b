package com.google.android.datatransport.runtime.synchronization;

/** Stand-in for datatransport's guard that runs critical sections one at a time. */
public interface SynchronizationGuard {
    /** Work that must run under the guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
