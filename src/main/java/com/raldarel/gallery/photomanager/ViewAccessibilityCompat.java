/*
 * Static wrappers around View accessibility and key-event methods. Unhandled key listeners are
 * kept in a map stored as a view tag under R.id.tag_unhandled_key_listeners. The map pairs each
 * caller's listener with the KeyListenerWrapper that is actually registered on the view, so that
 * removal can find the same wrapper. The other methods forward directly to the View call of the
 * same name.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import java.util.Objects;

public abstract class ViewAccessibilityCompat {

    public static void setScreenReaderFocusable(View view, boolean isScreenReaderFocusable) {
        view.setScreenReaderFocusable(isScreenReaderFocusable);
    }

    public static void addUnhandledKeyListener(View view, UnhandledKeyListener unhandledKeyListener) {
        // The map is created on the first add and stored on the view for later adds and removals.
        TransitionListener unhandledKeyListenerMap = (TransitionListener) view.getTag(R.id.tag_unhandled_key_listeners);
        if (unhandledKeyListenerMap == null) {
            unhandledKeyListenerMap = new TransitionListener();
            view.setTag(R.id.tag_unhandled_key_listeners, unhandledKeyListenerMap);
        }
        // A null listener throws here, after the map may already have been created and tagged.
        Objects.requireNonNull(unhandledKeyListener);
        KeyListenerWrapper keyListenerWrapper = new KeyListenerWrapper(unhandledKeyListener);
        unhandledKeyListenerMap.put(unhandledKeyListener, keyListenerWrapper);
        // The view registers the wrapper, not the caller's listener, which is why the pairing has
        // to be kept.
        view.addOnUnhandledKeyEventListener(keyListenerWrapper);
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static <T extends View> T requireViewById(View view, int n) {
        return view.requireViewById(n);
    }

    /**
     * Does nothing if no listener was ever added to this view.
     */
    public static void removeUnhandledKeyListener(View view, UnhandledKeyListener unhandledKeyListener) {
        TransitionListener unhandledKeyListenerMap = (TransitionListener) view.getTag(R.id.tag_unhandled_key_listeners);
        if (unhandledKeyListenerMap == null) {
            return;
        }
        // Looks up the wrapper for this listener; the wrapper is unregistered from the view, but
        // its map entry is not removed.
        View.OnUnhandledKeyEventListener onUnhandledKeyEventListener = (View.OnUnhandledKeyEventListener) unhandledKeyListenerMap.getOrDefault(unhandledKeyListener, null);
        if (onUnhandledKeyEventListener != null) {
            view.removeOnUnhandledKeyEventListener(onUnhandledKeyEventListener);
        }
    }

    public static void setAccessibilityHeading(View view, boolean isAccessibilityHeading) {
        view.setAccessibilityHeading(isAccessibilityHeading);
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence accessibilityPaneTitle) {
        view.setAccessibilityPaneTitle(accessibilityPaneTitle);
    }

}
