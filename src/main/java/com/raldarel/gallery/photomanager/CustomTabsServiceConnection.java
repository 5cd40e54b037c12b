package com.raldarel.gallery.photomanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to a browser's custom tabs service: once bound, hands the subclass a client for it.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Runs on every connection, so the subclass gets a new client wrapping the current binder
        // each time.
        onCustomTabsServiceConnected(name, new CustomTabsServiceHelper(new TabsServiceProxy(service), name) {
        });
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsServiceHelper client);
}
