/*
 * Runnable run after a timeout; in mode 0 it logs a debug line and completes the callback with
 * false.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

public final class TimeoutTask implements Runnable {
    public final int mode;
    /**
     * Only mode 0 reads the callback.
     */
    public final Callback callback;

    public TimeoutTask(Callback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.onesignal.OneSignalSdk.Log(LogLevel.DEBUG, "Running complete from OSNotificationOpenedResult timeout runnable!", null);
                callback.complete(false);
                return;
            default:
                ArrayList list = com.onesignal.OneSignalSdk.notificationOpenedHandlers;
                throw null;
        }
    }
}
