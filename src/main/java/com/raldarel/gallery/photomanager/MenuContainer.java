package com.raldarel.gallery.photomanager;

import android.view.Menu;

/** A menu built and shown by the support code (popup and action-mode menus). */
public interface MenuContainer extends Menu {
}
