package com.onesignal;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the OneSignal in-app message web view manager: webView is the web
 * view the message html loads into; setupWebView(manager, activity) makes the web view for it.
 */
public class WebViewManager {
    public WebView webView;

    public static void setupWebView(WebViewManager manager, Activity activity) {
        if (manager.webView == null) {
            manager.webView = new WebView(activity);
        }
    }
}
