/*
 * Stands for a connection plan that is already connected: it keeps the handle passed at
 * construction, always reports connected, and throws IllegalStateException from connect, reconnect
 * and cancel, so callers must check isConnected before asking it to connect.
 */
package com.raldarel.gallery.photomanager;

public final class ConnectedStub implements ConnectPlan {
    public final boolean connected = true;
    public final ConnectionHandle delegate;

    public ConnectedStub(ConnectionHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel".toString());
    }

    @Override
    public final ConnectResult connect() {
        throw new IllegalStateException("already connected".toString());
    }

    @Override
    public final ConnectionHandle getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean isConnected() {
        return this.connected;
    }

    @Override
    public final ConnectResult reconnect() {
        throw new IllegalStateException("already connected".toString());
    }
}
