package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import java.util.WeakHashMap;

/** View helpers: accessibility delegates, pane titles, transition names and attribute data. */
public abstract class ViewTagRegistry {
    /** Per-view state kept by the helpers (weak keys, so views can be collected). */
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    /** Installs the compat delegate through its platform adapter (null removes it). */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.bridge);
    }

    /** Tells accessibility services that a view property of the given change type changed. */
    public static void refreshTag(int changeType, View view) {
        android.view.accessibility.AccessibilityManager manager = (android.view.accessibility.AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent.obtain();
        event.setEventType(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }

    /** Keeps the attributes a view was inflated with for the layout inspector. */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
    }

    /** Lets the view apply the insets; gives what it leaves for its children. */
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        android.view.WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        android.view.WindowInsets applied = view.onApplyWindowInsets(platform);
        return applied.equals(platform) ? insets : new WindowInsetsCompat(applied);
    }

    /** Dispatches the insets to the view and its children; gives what is left of them. */
    public static WindowInsetsCompat dispatchInsets(View view, WindowInsetsCompat insets) {
        android.view.WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        android.view.WindowInsets dispatched = view.dispatchApplyWindowInsets(platform);
        return dispatched.equals(platform) ? insets : new WindowInsetsCompat(dispatched);
    }
}
