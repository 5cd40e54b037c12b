/*
 * Serves two separate uses through the same two fields. Built from a BroadcastHost, it registers a
 * UsbStateReceiver on the host's context for the filter from getIntentFilter. Built from a Context
 * and a model class, it acts as a ComponentFactory whose create builds a FileUriModelLoader over
 * File and Uri loaders. register always unregisters first, so calling it twice leaves one
 * registration.
 */
package com.raldarel.gallery.photomanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;

public abstract class BroadcastRegistration
        implements ComponentFactory {
    public Object receiver;
    public final Object host;

    public BroadcastRegistration(BroadcastHost host) {
        this.host = host;
    }

    public abstract IntentFilter getIntentFilter();
    public abstract void onReceive();

    public abstract int getPriority();

    public final void register() {
        unregister();

        IntentFilter filter = getIntentFilter();
        // A null filter, or one with no actions, skips registration and leaves any earlier
        // receiver unregistered.
        if (filter != null && filter.countActions() != 0) {
            if ((BroadcastReceiver) this.receiver == null)
                this.receiver = new UsbStateReceiver(this,0);
            ((BroadcastHost) this.host).context.registerReceiver((BroadcastReceiver) this.receiver, filter);
        }
    }

    public final void unregister() {
        if ((BroadcastReceiver) this.receiver != null) {
            try {
                ((BroadcastHost) this.host).context.unregisterReceiver((BroadcastReceiver) this.receiver);
            } catch (IllegalArgumentException e) {
                // receiver was not registered
            }
            this.receiver = null;
        }
    }

    /**
     * Here receiver holds the Context and host holds the model class. register and unregister must
     * not be called on an instance built this way, because their casts of these fields would fail.
     */
    public BroadcastRegistration(Context context, Class modelClass) {
        this.receiver = context;
        this.host = modelClass;
    }

    @Override
    public final ModelLoader create(ModelLoaderFactory factory) {
        Class cls = (Class) this.host;
        return new FileUriModelLoader((Context) this.receiver, factory.build(File.class, cls), factory.build(Uri.class, cls), cls);
    }
}
