/*
 * Receives a result on the receiving side: a local send call, or a binder transaction written by
 * ResultReceiverProxy, reaches the wrapped ResultReceiverParcel. The transaction is decoded in the
 * same order the proxy wrote it.
 */
package com.raldarel.gallery.photomanager;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The local side of a result receiver: a result sent through its binder reaches its receiver. */
public class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;
    public final ResultReceiverParcel receiver;

    public ResultReceiverStub(ResultReceiverParcel receiver) {
        this.receiver = receiver;
        // Attaching the interface lets a binder query for DESCRIPTOR inside the same process get
        // this object directly, not a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        receiver.onReceiveResult(resultCode, resultData);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_SEND) {
            // This throws when the caller wrote a different interface token, so a foreign
            // transaction never reaches send.
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            // This mirrors the proxy's layout: a nonzero flag means a Bundle follows, and 0 means
            // null.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            send(resultCode, resultData);
            return true;
        }
        // Any other code falls back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
