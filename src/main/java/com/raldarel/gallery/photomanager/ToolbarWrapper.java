/*
 * Wraps a Toolbar and reads its starting title and navigation icon at construction. Later it turns
 * those back on or off on the toolbar as display-option bits change.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Presents a Toolbar as an action bar's decor: keeps the title and navigation icon and applies
 * the display options (4 home-as-up, 8 show title) to the toolbar.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;
    public CharSequence title;
    public boolean titleSet;
    public int displayOptions;
    public Drawable navIcon;
    public Drawable defaultNavigationIcon;

    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.titleSet = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        // Show-title is always on at first. Home-as-up is added only when the toolbar already has
        // a navigation icon, and that icon is also kept as the fallback.
        int options = 8;
        if (this.navIcon != null) {
            options |= 4;
            this.defaultNavigationIcon = this.navIcon;
        }
        this.displayOptions = options;
    }

    public Context getContext() {
        return toolbar.getContext();
    }

    public void setDisplayOptions(int options) {
        // XOR keeps only the bits that flipped, so unchanged options never touch the toolbar;
        // going from 12 to 8 gives changed 4, so the icon is cleared and the title is left alone.
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 4) != 0) {
            if ((options & 4) != 0) {
                toolbar.setNavigationIcon(navIcon != null ? navIcon : defaultNavigationIcon);
            } else {
                toolbar.setNavigationIcon((Drawable) null);
            }
        }
        if ((changed & 8) != 0) {
            toolbar.setTitle((options & 8) != 0 ? title : null);
        }
    }
}
