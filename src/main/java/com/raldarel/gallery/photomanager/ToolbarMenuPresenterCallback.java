package com.raldarel.gallery.photomanager;

import android.view.Menu;

/** Tells a toolbar action bar's window that the toolbar's menu panel closed. */
public final class ToolbarMenuPresenterCallback {
    public final ToolbarActionBar actionBar;

    public ToolbarMenuPresenterCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void onCloseMenu(Menu menu) {
        // windowCallback must be set before any menu closes, or this throws.
        actionBar.windowCallback.onPanelClosed(108, menu);
    }
}
