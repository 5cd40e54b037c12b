/*
 * Wraps a menu click listener so each clicked MenuItem is first passed through a MenuItemResolver;
 * the wrapped listener receives the resolved item and decides the return value.
 */
package com.raldarel.gallery.photomanager;

import android.view.MenuItem;

public final class MenuClickDelegate implements MenuItem.OnMenuItemClickListener {
    public final MenuItemResolver delegate;
    public final MenuItem.OnMenuItemClickListener listener;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.listener.onMenuItemClick(this.delegate.resolve(menuItem));
    }

    public MenuClickDelegate(MenuItemResolver menuItemResolver, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.delegate = menuItemResolver;
        this.listener = onMenuItemClickListener;
    }
}
