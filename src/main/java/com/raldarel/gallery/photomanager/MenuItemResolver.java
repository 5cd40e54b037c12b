package com.raldarel.gallery.photomanager;

import android.view.MenuItem;

/** Maps a clicked menu item to the item a listener should see. */
public interface MenuItemResolver {
    MenuItem resolve(MenuItem menuItem);
}
