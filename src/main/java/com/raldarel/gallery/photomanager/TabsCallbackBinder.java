package com.raldarel.gallery.photomanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback binder a custom tabs session is opened with; the service's events are not used.
 */
public final class TabsCallbackBinder extends Binder implements IInterface {
    public TabsCallbackBinder() {
        // Registers this object for that descriptor, so an in-process queryLocalInterface returns
        // it directly.
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
