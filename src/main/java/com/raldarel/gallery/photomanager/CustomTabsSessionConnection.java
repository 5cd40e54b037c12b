/*
 * Once the Custom Tabs service binds, issues three raw binder transactions on the
 * ICustomTabsService interface and then opens the stored URL. Transaction 2 sends a zero long, and
 * its reply int is read and dropped. Transaction 3 registers a new callback binder to create a
 * session. Transaction 4 sends the URL and an extras bundle to that session. If no session is
 * created the method returns before launching; otherwise an intent built from the session is
 * started from the OneSignal app context.
 */
package com.raldarel.gallery.photomanager;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsSessionConnection extends CustomTabsServiceConnection {
    public final boolean launchEnabled;
    public final String url;

    public CustomTabsSessionConnection(String str) {
        this.url = str;
        // Always true from this constructor, so a successful session always leads to a launch.
        this.launchEnabled = true;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsServiceHelper client) {
        TabsSession session;
        IRemoteCallback service = client.service;
        try {
            TabsServiceProxy proxy = (TabsServiceProxy) service;
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Every request starts with the service's interface descriptor, which the remote
                // stub checks before reading any arguments.
                parcelObtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                parcelObtain.writeLong(0L);
                // When transact returns false, the code only reads the stub's defaultImpl field
                // and still goes on to parse the reply parcel.
                if (!proxy.remote.transact(2, parcelObtain, parcelObtain2, 0)) {
                    int i = TabsServiceStub.defaultImpl;
                }
                // readException rethrows any exception the service wrote into the reply, before
                // the result int is read.
                parcelObtain2.readException();
                parcelObtain2.readInt();
            } finally {
                // Both parcels are recycled in finally, so the pooled objects go back to the pool
                // even when transact or reading throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (RemoteException unused) {
        }
        TabsCallbackBinder callback = new TabsCallbackBinder();
        try {
            TabsServiceProxy proxy2 = (TabsServiceProxy) service;
            Parcel parcelObtain3 = Parcel.obtain();
            Parcel parcelObtain4 = Parcel.obtain();
            boolean success = false;
            try {
                parcelObtain3.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                parcelObtain3.writeStrongBinder(callback);
                if (!proxy2.remote.transact(3, parcelObtain3, parcelObtain4, 0)) {
                    int i2 = TabsServiceStub.defaultImpl;
                }
                parcelObtain4.readException();
                // A nonzero reply int counts as success. Only then is a session built from the
                // service, the callback binder and the client's component name.
                success = parcelObtain4.readInt() != 0;
            } finally {
                parcelObtain4.recycle();
                parcelObtain3.recycle();
            }
            session = success ? new TabsSession(service, callback, client.componentName) : null;
        } catch (RemoteException unused2) {
            // A RemoteException during session creation is treated like a refused session, so the
            // method returns at the null check below.
            session = null;
        }
        if (session == null) {
            return;
        }
        Uri uriParse = Uri.parse(this.url);
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = session.sessionId;
        // The session id goes into the extras only when present, but the bundle itself is always
        // sent, even when empty.
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        try {
            IRemoteCallback sessionService = session.service;
            IInterface iInterface = session.callback;
            TabsServiceProxy proxy3 = (TabsServiceProxy) sessionService;
            Parcel parcelObtain5 = Parcel.obtain();
            Parcel parcelObtain6 = Parcel.obtain();
            try {
                parcelObtain5.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                parcelObtain5.writeStrongBinder(iInterface != null ? iInterface.asBinder() : null);
                // Nullable Parcelables are written as a 1/0 presence marker followed by the body
                // when present, which is the layout the receiving stub expects.
                if (uriParse != null) {
                    parcelObtain5.writeInt(1);
                    uriParse.writeToParcel(parcelObtain5, 0);
                } else {
                    parcelObtain5.writeInt(0);
                }
                // The bundle is never null, so its presence marker is written as 1
                // unconditionally.
                parcelObtain5.writeInt(1);
                bundle.writeToParcel(parcelObtain5, 0);
                // A null typed list is written for the final argument; Parcel encodes it as length
                // -1.
                parcelObtain5.writeTypedList(null);
                if (!proxy3.remote.transact(4, parcelObtain5, parcelObtain6, 0)) {
                    int i3 = TabsServiceStub.defaultImpl;
                }
                parcelObtain6.readException();
                parcelObtain6.readInt();
            } finally {
                parcelObtain6.recycle();
                parcelObtain5.recycle();
            }
        } catch (RemoteException unused3) {
        }
        if (this.launchEnabled) {
            LaunchRequest launchRequest = new TabsIntentBuilder(session).build();
            launchRequest.intent.setData(uriParse);
            // NEW_TASK is needed because the activity is started from an application context
            // rather than from an Activity.
            launchRequest.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.onesignal.OneSignalSdk.appContext.startActivity(launchRequest.intent, launchRequest.options);
        }
    }

    /**
     * The session is kept only in a local variable, so there is nothing to release on disconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
