package com.raldarel.gallery.photomanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;

/**
 * Reloads what a screen shows when a USB device comes or goes, since its media may have changed.
 * Kind 0: a BroadcastRegistration (hands on to its onReceive); 5: an album's photos; 6: the main
 * screen's three tabs; 7: a video album; 1 (the no-argument form): connectivity changes, handed
 * to the {@link ConnectivityMonitor} in monitorRef.
 */
public final class UsbStateReceiver extends BroadcastReceiver {
    /** 1 after an attach, 2 after a detach, 0 before either. */
    public static int stateFlag = 0;
    public final Object target;
    public final int kind;
    /**
     * Weak, so the receiver never keeps the monitor alive. Once it is collected, changes are
     * dropped.
     */
    public WeakReference<ConnectivityMonitor> monitorRef;

    public UsbStateReceiver() {
        this(null, 1);
    }

    public UsbStateReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kinds 0 and 1 react to any action; the USB checks below are only for other kinds.
        if (kind == 0) {
            ((BroadcastRegistration) target).onReceive();
            return;
        }
        if (kind == 1) {
            ConnectivityMonitor monitor = monitorRef == null ? null : monitorRef.get();
            if (monitor != null) {
                monitor.onConnectivityChanged(context);
            }
            return;
        }
        // Any other action leaves stateFlag as it was and reloads nothing.
        String action = intent.getAction();
        if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
            // stateFlag is static, so the latest event from any receiver wins.
            stateFlag = 1;
        } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
            stateFlag = 2;
        } else {
            return;
        }
        switch (kind) {
            case 5:
                // target must be the activity type matching kind, or the cast throws
                // ClassCastException.
                new MediaAsyncTask((FolderImageItemActivity) target, 0).execute(new Void[0]);
                return;
            case 7:
                new MediaAsyncTask((VideoItemActivity) target).execute(new Void[0]);
                return;
            // Kind 6 and any other unlisted kind land here. The flag is read now, when the task is
            // made.
            default:
                // Give the media index a moment to take in the change before the tabs reload.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(stateFlag), 1000);
        }
    }
}
