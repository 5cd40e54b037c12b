package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of a result receiver: takes a result code and its data. */
public interface IResultReceiver extends IInterface {
    /**
     * Both sides of the binder must use the same descriptor for their calls to match.
     */
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData) throws RemoteException;
}
