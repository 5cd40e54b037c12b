package com.raldarel.gallery.photomanager;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.IInterface;

/**
 * A session opened with a custom tabs service: the service, our callback and the service's component.
 */
public final class TabsSession {
    /**
     * service is the remote side; callback is ours and goes into launch intents as the session
     * extra.
     */
    public final IRemoteCallback service;
    public final IInterface callback;
    public final ComponentName componentName;
    /** Id of the session when several share a callback; none here. */
    public final PendingIntent sessionId = null;

    public TabsSession(IRemoteCallback service, IInterface callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
