/*
 * Tracks state by registering a single receiver, created once per instance, with the subclass's
 * IntentFilter on the context from StateTracker when startReceiving runs, and unregistering it in
 * stopReceiving. Subclasses supply the filter and handle intents. stopReceiving must follow a
 * matching startReceiving, since unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverRegistration extends StateTracker {
    public final UsbStateReceiver receiver = new UsbStateReceiver(this, 1);

    public ReceiverRegistration(Context context, Object taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceiveIntent(Intent intent);

    @Override
    public final void startReceiving() {
        AppLogger logger = AppLogger.getInstance();
        logger.getClass();
        IntentFilter createIntentFilter = createIntentFilter();
        context.registerReceiver(receiver, createIntentFilter);
    }

    @Override
    public final void stopReceiving() {
        AppLogger logger = AppLogger.getInstance();
        logger.getClass();
        UsbStateReceiver receiver = this.receiver;
        context.unregisterReceiver(receiver);
    }
}
