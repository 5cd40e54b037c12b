package com.raldarel.gallery.photomanager;

import android.view.Menu;

/** A menu built and shown by the support code (popup and action-mode menus). */
public interface MenuContainer extends Menu {
    /** Holds item-change notifications back while the menu is rebuilt. */
    void stopDispatchingItemsChanged();

    /** Sends the change notifications held back since stopDispatchingItemsChanged. */
    void startDispatchingItemsChanged();

    /** Tells the menu's callback that the menu's presentation mode changed. */
    void changeMenuMode();
}
