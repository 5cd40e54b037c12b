package com.raldarel.gallery.photomanager;

/**
 * Posted to the main thread by a {@link NetworkCallbackHandler} of kind 1 when the network comes
 * or goes: tells the handler's target, a {@link NetworkStateListener}, whether it is connected.
 */
public final class ConnectionTask implements Runnable {
    public final NetworkCallbackHandler callback;
    public final boolean connected;
    public final int kind;

    public ConnectionTask(NetworkCallbackHandler callback, boolean connected, int kind) {
        this.callback = callback;
        this.connected = connected;
        this.kind = kind;
    }

    /**
     * Runs on the main thread. kind is not read here, and connected is passed on unchanged.
     */
    @Override
    public void run() {
        ((NetworkStateListener) callback.target).onConnectivityChanged(connected);
    }
}
