package com.raldarel.gallery.photomanager;

import android.view.MenuItem;

/** Told when a row of an album's popup menu is chosen; returns whether it was handled. */
public interface PopupItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
