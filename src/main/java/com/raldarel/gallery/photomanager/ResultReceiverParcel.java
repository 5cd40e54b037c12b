/*
 * Carries an IResultReceiver across a parcel as a binder. When reading, the binder resolves to the
 * local receiver if it lives in the same process; otherwise it is wrapped in a proxy. When
 * writing, a stub around this object is created on first use and its binder is written.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result receiver that is written to a parcel as an {@link IResultReceiver} binder.
 */
public class ResultReceiverParcel implements Parcelable {

    public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new MultiParcelCreator(9);

    public IResultReceiver resultReceiver;

    public ResultReceiverParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        // Reads the stub's static field, which also initializes that class.
        int transactionCode = ResultReceiverStub.TRANSACTION_SEND;
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // The descriptor must match the receiver interface's name. If it does not, a local
            // receiver goes unrecognized and a proxy is used instead.
            IInterface originalBinder = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (originalBinder != null && originalBinder instanceof IResultReceiver) {
                receiver = (IResultReceiver) originalBinder;
            } else {
                receiver = new ResultReceiverProxy(binder);
            }
        }

        resultReceiver = receiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronizing means concurrent writes create only one stub, so every parcel carries the
        // same binder.
        synchronized (this) {
            if (resultReceiver == null) {
                resultReceiver = new ResultReceiverStub(this);
            }

            out.writeStrongBinder(resultReceiver.asBinder());
        }
    }
}
