package com.raldarel.gallery.photomanager;

/** Something with a lifecycle that observers can follow (a service, a screen, the process). */
public interface LifecycleHost {
    /**
     * Observers add themselves to the lifecycle returned here to follow this host.
     */
    Lifecycle getLifecycle();
}
