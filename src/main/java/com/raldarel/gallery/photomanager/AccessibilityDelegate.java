package com.raldarel.gallery.photomanager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate of a view. Without a wrapped platform delegate it does what the
 * view does by default; subclasses add to that. bridge is what is set on the view.
 */
public class AccessibilityDelegate {
    public final View.AccessibilityDelegate original;
    /**
     * This is what goes on the view; it forwards every platform callback to this object, so
     * subclass overrides run.
     */
    public final View.AccessibilityDelegate bridge;

    /**
     * A plain platform delegate, so any call a subclass does not override behaves as the view
     * would without a delegate.
     */
    public AccessibilityDelegate() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegate(View.AccessibilityDelegate original) {
        this.original = original;
        this.bridge = new AccessibilityDelegateAdapter(this);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        original.onInitializeAccessibilityEvent(host, event);
    }

    /**
     * info.info is the platform node inside the wrapper; the original delegate fills that node.
     */
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        original.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return original.performAccessibilityAction(host, action, args);
    }
}
