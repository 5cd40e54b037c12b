package com.raldarel.gallery.photomanager;

import android.view.Window;

/**
 * R8-merged holder of one object; the kind picks the role. Kind 15: the display metrics a
 * MemoryCacheSizer sizes by. Kind 23: the GestureImageViewTouchListener an ImageFlingAnimation
 * zooms through. Model-cache role (TimeoutUrlLoader): target is the LruCache of image addresses.
 */
public final class AssetFileSource implements android.widget.Toolbar.OnMenuItemClickListener {
    public final Object target;
    public final int kind;

    public AssetFileSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Holder of no object, for the roles that only need the kind (TaskExecutors: 11). */
    public AssetFileSource(int kind) {
        this(null, kind);
    }

    /** Kind 1: a ToolbarActionBar's toolbar menu click, handed to its window callback as a panel item. */
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // Every other kind returns false, leaving the click unhandled.
        if (kind == 1) {
            // The click goes to the window callback as a selection in the options panel, under the
            // options-menu feature id.
            return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        }
        return false;
    }
}
