package com.raldarel.gallery.photomanager;

import android.view.Menu;

/** Tells a toolbar action bar's window that the toolbar's menu opened (kind records the role). */
public final class MenuBuilderListener {
    public final ToolbarActionBar actionBar;
    public final int kind;

    public MenuBuilderListener(ToolbarActionBar actionBar, int kind) {
        this.actionBar = actionBar;
        this.kind = kind;
    }

    public void onMenuModeChange(Menu menu) {
        // kind is not read here. Every call reports feature id 108 to the window callback.
        actionBar.windowCallback.onMenuOpened(108, menu);
    }
}
