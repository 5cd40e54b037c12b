/*
 * Runnable carrying one of two jobs, chosen by constructor and recorded in kind. Kind 0 forwards a
 * WorkGenerationId to NotificationHandler.handle. Kind 1 runs against a Context and acts only when
 * the calling uid matches the app's own. It then marks the Firebase Messaging preferences as
 * proxy-initialized, and either enables the notification proxy or, when Google Play services is
 * the current delegate, disables it. The TaskCompletionSource is completed in every kind 1 run,
 * even if a step throws.
 */
package com.raldarel.gallery.photomanager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationProxyRunnable implements Runnable {
    /**
     * 0 selects the handler path; run treats any other value as the preferences path.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public NotificationProxyRunnable(NotificationHandler target, WorkGenerationId data) {
        kind = 0;
        this.target = target;
        this.data = data;
        this.flag = false;
    }

    public NotificationProxyRunnable(Context target, boolean flag, TaskCompletionSource data) {
        kind = 1;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public final void run() {
        int mode = kind;
        boolean enabled = flag;
        Object payload = data;
        Object owner = target;
        switch (mode) {
            case 0:
                ((NotificationHandler) owner).handle((WorkGenerationId) payload, enabled);
                return;
            default:
                Context context = (Context) owner;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                try {
                    // Only a call from this app's own uid may change the proxy setting.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        // On a uid mismatch only the package name is read, and no preference or
                        // delegate changes.
                        context.getPackageName();
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        SharedPreferences.Editor editor = (applicationContext == null ? context : applicationContext)
                                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                        // The initialized marker is written before the delegate is touched, so it
                        // is saved even if the proxy change fails.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = ContextUtils.getNotificationService(context);
                        if (enabled) {
                            NotificationChannels.enableProxy(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            NotificationChannels.disableProxy(notificationManager);
                        }
                    }
                } finally {
                    // In finally so the Task always completes with null; trySetResult does not
                    // throw if it is already complete.
                    taskCompletionSource.trySetResult(null);
                }
                return;
        }
    }
}
