package com.raldarel.gallery.photomanager;

/**
 * A screen that listens to the {@link ConnectivityMonitor} while it is open (the duplicate
 * scanner). It is told the connection state when it registers late and on each change.
 */
public interface ScanListener {

    /** Called with {@link ConnectivityMonitor#connectionState}; screens that don't care keep this default. */
    default void onConnectionStateChanged(int state) {
    }
}
