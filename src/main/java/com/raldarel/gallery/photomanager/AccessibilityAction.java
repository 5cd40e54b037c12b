/*
 * Four shared wrappers around standard platform scroll actions, each holding a single
 * AccessibilityNodeInfo.AccessibilityAction. Scrolling up is paired with the generic backward
 * action and scrolling down with the generic forward action.
 */
package com.raldarel.gallery.photomanager;

import android.view.accessibility.AccessibilityNodeInfo;

/** A standard accessibility action of a node (scroll forward/backward and the direction actions). */
public final class AccessibilityAction {
    /**
     * ACTION_SCROLL_UP and ACTION_SCROLL_DOWN are platform constants from API 23, so class
     * initialisation relies on running at that level or above.
     */
    public static final AccessibilityAction SCROLL_UP = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
    public static final AccessibilityAction SCROLL_UP_FALLBACK = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    public static final AccessibilityAction SCROLL_DOWN = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);
    public static final AccessibilityAction SCROLL_DOWN_FALLBACK = new AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
