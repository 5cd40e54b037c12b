package com.raldarel.gallery.photomanager;

import android.os.IBinder;

/**
 * The custom tabs service on the other side of a binder; calls go through {@link #remote}.
 */
public final class TabsServiceProxy implements IRemoteCallback {
    public final IBinder remote;

    public TabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Hands back the remote binder itself, not a local object.
        return remote;
    }
}
