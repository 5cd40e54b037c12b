/*
 * Sends a result code and an optional Bundle to a receiver that may live in another process by
 * writing them into a Parcel and transacting on the receiver's binder. ResultReceiverStub reads
 * the same layout back on the other side.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The remote side of a result receiver: sends a result through the receiver's binder, one way. */
public class ResultReceiverProxy implements IResultReceiver {
    public final IBinder remote;

    public ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void send(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The token has to match the DESCRIPTOR that the stub checks with enforceInterface, or
            // the stub rejects the call.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(resultCode);
            // The flag int tells the reader whether a Bundle follows: 1 when one does, 0 when
            // resultData is null.
            if (resultData != null) {
                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // FLAG_ONEWAY returns at once without waiting for the receiver, so no reply parcel is
            // passed.
            remote.transact(ResultReceiverStub.TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally hands the parcel back even when transact throws.
            data.recycle();
        }
    }
}
