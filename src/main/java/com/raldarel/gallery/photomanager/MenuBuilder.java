package com.raldarel.gallery.photomanager;

import android.view.MenuItem;

/** Runs a menu item's action; false when the item did nothing. */
public interface MenuBuilder {
    boolean performItemAction(MenuItem item);
}
