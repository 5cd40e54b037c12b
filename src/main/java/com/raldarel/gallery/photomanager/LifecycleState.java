/*
 * Lifecycle states declared in order from DESTROYED through RESUMED.
 */
package com.raldarel.gallery.photomanager;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    LifecycleState() {
    }
}
