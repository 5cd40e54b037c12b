package com.raldarel.gallery.photomanager;

/** Source of the popup an action menu item view forwards its drag to. */
public interface MenuPopupCallback {
}
