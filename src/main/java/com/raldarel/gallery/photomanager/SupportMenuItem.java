package com.raldarel.gallery.photomanager;

import android.view.MenuItem;

/** A menu item of the support menu implementation. */
public interface SupportMenuItem extends MenuItem {
}
