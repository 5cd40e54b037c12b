/*
 * A thin wrapper in which each method forwards directly to the wrapped platform
 * AccessibilityNodeInfo.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps a platform AccessibilityNodeInfo. */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public void setScrollable(boolean scrollable) {
        info.setScrollable(scrollable);
    }

    public void addAction(AccessibilityAction action) {
        // The wrapper action is unwrapped to the platform action it holds.
        info.addAction(action.action);
    }

    /** The node's bounds on screen. */
    public void getBounds(Rect outBounds) {
        // Fills outBounds with screen coordinates, not coordinates relative to the parent.
        info.getBoundsInScreen(outBounds);
    }
}
