/*
 * Pairs a remote service handle with the component it belongs to, and offers a static call that
 * binds a connection to a service answering the Custom Tabs service action.
 */
package com.raldarel.gallery.photomanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class CustomTabsServiceHelper {
    public final ComponentName componentName;
    public final IRemoteCallback service;

    public CustomTabsServiceHelper(IRemoteCallback service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * An empty or null package leaves the intent open to any matching service. The connection gets
     * the application context before binding. BIND_WAIVE_PRIORITY keeps the service's process from
     * taking on this app's priority. The result is bindService's own success flag.
     */
    public static boolean bindCustomTabsService(Context context, String str, CustomTabsServiceConnection customTabsServiceConnection) {
        customTabsServiceConnection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        return context.bindService(intent, customTabsServiceConnection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }
}
