/*
 * Runnable that performs one deferred Toolbar action chosen by mode: 0 rebuilds the menu through
 * invalidateMenu, and any other value collapses an expanded action view.
 */
package com.raldarel.gallery.photomanager;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int i) {
        this.mode = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Toolbar toolbar = this.toolbar;
        switch (mode) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
