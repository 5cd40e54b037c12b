package com.onesignal;

import com.raldarel.gallery.photomanager.LogLevel;

/**
 * Stand-in for a OneSignal R8 lambda runnable; the kind picks the job. Kind 7 runs
 * the wrapped runnable (a decor-view-ready wait). Kind 2 (FCM registration for a sender id) and
 * kind 6 (saving a unique outcome) need the push server, so they only log.
 */
public class OneSignalTaskRunnable implements Runnable {
    final int kind;
    final Object first;
    final Object second;

    public OneSignalTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public OneSignalTaskRunnable(String name, Runnable runnable, int kind) {
        this.kind = kind;
        this.first = runnable;
        this.second = name;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((Runnable) first).run();
                return;
            case 2:
                OneSignalSdk.Log(LogLevel.INFO, "FCM registration not available for sender " + second, null);
                return;
            default:
                OneSignalSdk.Log(LogLevel.DEBUG, "outcome not saved: " + second, null);
        }
    }
}
