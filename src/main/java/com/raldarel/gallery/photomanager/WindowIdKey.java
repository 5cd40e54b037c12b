/*
 * A key that compares views by the WindowId of their window, so views in the same window give
 * equal keys and equal hashes.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.WindowId;

public final class WindowIdKey implements WindowKey {

    public final WindowId windowId;

    public WindowIdKey(final View view) {
        // The WindowId is read once, here. The key does not follow the view if it later moves to
        // another window.
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(final Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
