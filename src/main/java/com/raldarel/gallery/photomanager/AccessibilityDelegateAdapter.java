/*
 * The platform-facing half of the delegate pair: AccessibilityDelegate builds one of these around
 * itself as its bridge. Each framework callback is handed on unchanged to that
 * AccessibilityDelegate, so overriding the latter changes what the view reports.
 */
package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/** The platform delegate set on a view; it forwards to its AccessibilityDelegate. */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    public final AccessibilityDelegate delegateCompat;

    public AccessibilityDelegateAdapter(AccessibilityDelegate delegateCompat) {
        this.delegateCompat = delegateCompat;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegateCompat.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A fresh NodeInfoCompat wraps the platform node on every call, so the delegate always
        // sees the node being filled right now.
        delegateCompat.onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info));
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegateCompat.performAccessibilityAction(host, action, args);
    }
}
