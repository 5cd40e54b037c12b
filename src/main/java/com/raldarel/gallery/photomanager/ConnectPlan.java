package com.raldarel.gallery.photomanager;

/** One way to obtain a connection: connect, retry, or cancel it. */
public interface ConnectPlan {
    boolean isConnected();

    ConnectResult connect();

    ConnectResult reconnect();

    /**
     * The connection this plan set up or took over.
     */
    ConnectionHandle getDelegate();

    void cancel();
}
