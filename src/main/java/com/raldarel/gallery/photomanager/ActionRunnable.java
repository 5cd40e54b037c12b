/*
 * Packs one of two deferred actions into a Runnable. The constructor that is used sets kind, and
 * run() casts the shared fields back to the types that constructor stored. Kind 1 sends a
 * OneSignalRestClient request with the value 60000; every other kind sets up a WebViewManager's
 * web view for an activity and loads HTML into it.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;

public final class ActionRunnable implements Runnable {
    public final Object object;
    public final int kind;
    public final Object javaClass;
    public final String string;

    public ActionRunnable(String str, com.onesignal.OneSignalRestClient obj, String obj2) {
        this.kind = 1;
        this.string = str;
        this.object = obj;
        this.javaClass = obj2;
    }
    public ActionRunnable(com.onesignal.WebViewManager obj, Activity obj2, String str) {
        this.kind = 2;
        this.object = obj;
        this.javaClass = obj2;
        this.string = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                com.onesignal.OneSignalRestClient.makeRequest(string, null, null, (com.onesignal.OneSignalRestClient) object, 60000, (String) javaClass);
                return;
            // Any kind other than 1 lands here, so the fields must hold what the second
            // constructor stored or the casts throw ClassCastException.
            default:
                com.onesignal.WebViewManager webViewManager = (com.onesignal.WebViewManager) object;
                Activity activity = (Activity) javaClass;
                com.onesignal.WebViewManager.setupWebView(webViewManager, activity);
                // The base64 encoding argument means string must already be base64-encoded HTML.
                webViewManager.webView.loadData(string, "text/html; charset=utf-8", "base64");
                return;
        }
    }
}
