package com.raldarel.gallery.photomanager;

/**
 * Follows the start, stop and destroy of the lifecycle image requests are bound to.
 */
public interface LifecycleListener {
    /**
     * onStart and onStop may alternate many times before onDestroy.
     */
    void onStart();

    void onStop();

    void onDestroy();
}
