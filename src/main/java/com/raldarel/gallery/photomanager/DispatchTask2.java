/*
 * Runnable that bundles a receiver, a payload and an integer argument, and on run() performs one
 * delivery chosen by kind: a bundle result, activity-result dispatch, permission results, a font
 * failure, executing or finishing a batch of actions, intent handling, or posting a notification.
 * The constructors differ in argument order or fix the kind. run() casts target and payload to the
 * types its kind expects, so a pairing that doesn't match the kind throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DispatchTask2 implements Runnable {
    // Selects which action run() performs.
    public int kind;
    /**
     * Receiver of the action, with its type set by kind; for kind 6 it holds the Throwable given
     * to the list constructor.
     */
    public final Object target;
    /**
     * Data handed to the receiver, such as a Bundle, a value holder, a permission array or an
     * action list.
     */
    public final Object payload;
    /**
     * Integer passed along with the payload, such as a request code or notification id; for kind 6
     * it chooses between execute and finish.
     */
    public final int arg;

    public DispatchTask2(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        int i3 = this.arg;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0 forwards arg and the Bundle payload to the result handler.
            case 0:
                ((ResultBundleHandler) obj2).onResult(i3, (Bundle) obj);
                return;
            // Kind 1 maps the request code to its key; with no live callback it drops any stored
            // raw result and parks the value in mParsedPendingResults for later delivery.
            case 1:
                ActivityResultRegistry registry = (ComponentActivityRegistry) obj2;
                Object obj3 = ((ValueHolder) obj).value;
                String str = registry.mRcToKey.get(Integer.valueOf(i3));
                if (str != null) {
                    CallbackRecord record = registry.mKeyToCallback.get(str);
                    if (record == null || record.callback == null) {
                        registry.mPendingResults.remove(str);
                        registry.mParsedPendingResults.put(str, obj3);
                        return;
                    }
                    // Delivers only while the key is still marked as launched, and removing the
                    // mark means a result reaches the callback at most once per launch.
                    if (registry.mLaunchedKeys.remove(str)) {
                        record.callback.onResult(obj3);
                        return;
                    }
                    return;
                }
                return;
            // Kind 2 reports a failed IntentSender launch as result code 0, with the exception
            // attached to an intent-sender-request intent.
            case 2:
                ((ComponentActivityRegistry) obj2).dispatchResult(i3, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj));
                return;
            case 3:
                ((DispatchTarget) obj2).getClass();
                throw null;
            // Kind 4 fills grant results by asking PackageManager for each permission's current
            // state and reports them under request code arg; the result array matches the
            // permission array in length and order.
            case 4:
                String[] strArr = (String[]) obj;
                int[] iArr = new int[strArr.length];
                PackageManager packageManager = ((Activity) obj2).getPackageManager();
                String packageName = ((Activity) obj2).getPackageName();
                int length = strArr.length;
                while (i2 < length) {
                    iArr[i2] = packageManager.checkPermission(strArr[i2], packageName);
                    i2++;
                }
                ((PermissionsResultCallback) ((Activity) obj2)).onRequestPermissionsResult(i3, strArr, iArr);
                return;
            // Kind 5 reads a font callback from the holder; when the holder is empty nothing is
            // reported.
            case 5:
                FontRequestCallback fontCallback = (FontRequestCallback) ((ValueHolder) obj).value;
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(i3);
                    return;
                }
                return;
            // Kind 6 with arg 1 calls execute() on every action in list order; any other arg calls
            // onFinish() on each instead, e.g. arg 0 with two actions finishes both.
            case 6:
                List list = (List) obj;
                int size = list.size();
                if (i3 != 1) {
                    while (i2 < size) {
                        ((BaseAction) list.get(i2)).onFinish();
                        i2++;
                    }
                    return;
                }
                while (i2 < size) {
                    ((BaseAction) list.get(i2)).execute();
                    i2++;
                }
                return;
            // Kind 7 swaps the roles: the payload is the handler and the target is the Intent.
            case 7:
                ((IntentCommandHandler) obj).handleIntent(i3, (Intent) obj2);
                return;
            // Any other kind posts the payload Notification under id arg through the service's
            // notification manager.
            default:
                ((SystemForegroundService) obj2).mNotificationManager.notify(i3, (Notification) obj);
                return;
        }
    }

    /**
     * Same fields as the first constructor, but taking the payload before the target.
     */
    public DispatchTask2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.target = obj2;
        this.arg = i;
    }

    public DispatchTask2(BinMenuHandler binMenuHandler, ValueHolder valueHolder, int i) {
        this.kind = 5;
        this.target = binMenuHandler;
        this.payload = valueHolder;
        this.arg = i;
    }

    public DispatchTask2(BaseAction callback, int i) {
        // Wraps one non-null action in a single-element list and takes the kind-6 list path with
        // no Throwable.
        this((List) Arrays.asList(Objects.requireNonNull(callback, "initCallback cannot be null")), i, null);
    }

    public DispatchTask2(int i, ArrayList list) {
        this(list, i, null);
    }

    /**
     * Fixes kind 6 and stores a copy of the list, so later changes to the caller's list don't
     * change which actions run.
     */
    public DispatchTask2(List list, int i, Throwable throwable) {
        this.kind = 6;
        if (list == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        this.payload = new ArrayList(list);
        this.arg = i;
        this.target = throwable;
    }
}
