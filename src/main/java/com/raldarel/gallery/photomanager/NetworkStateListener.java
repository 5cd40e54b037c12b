package com.raldarel.gallery.photomanager;

/**
 * Told when the device gains or loses its network connection.
 */
public interface NetworkStateListener {
    /**
     * True when a network became available, false when it was lost.
     */
    void onConnectivityChanged(boolean isConnected);
}
