/*
 * Static setters that write a maximum scroll offset onto an accessibility event; the class cannot
 * be instantiated.
 */
package com.raldarel.gallery.photomanager;

import android.view.accessibility.AccessibilityEvent;

/** Scroll fields of an accessibility event. */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /**
     * Despite the name, this writes the maximum horizontal scroll, not the current position.
     */
    public static void setScrollX(AccessibilityEvent event, int maxScrollX) {
        event.setMaxScrollX(maxScrollX);
    }

    public static void setScrollRange(AccessibilityEvent event, int maxScrollY) {
        event.setMaxScrollY(maxScrollY);
    }
}
