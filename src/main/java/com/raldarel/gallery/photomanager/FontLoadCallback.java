package com.raldarel.gallery.photomanager;

/**
 * Told when the emoji font has loaded, or why it could not.
 */
public interface FontLoadCallback {
    void onLoaded(Object font);

    /**
     * Called instead of onLoaded, on the thread that tried the load.
     */
    void onFailed(Throwable throwable);
}
