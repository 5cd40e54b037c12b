/*
 * Adapts a SupportMenuItem to the framework MenuItem interface by pure delegation. The wrapper
 * keeps no menu state of its own, so every getter reads the current value from the wrapped item
 * and every setter changes it there. Setters return this wrapper instead of the item's own return
 * value, so chained calls stay on the framework type. Two wrappers over one item therefore see the
 * same values.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

/**
 * A MenuItem that hands every call to the wrapped support menu item; setters return this wrapper.
 */
public final class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    /**
     * The only source of the item's state; changes made directly on it show through every getter
     * here.
     */
    public final SupportMenuItem item;

    public MenuItemWrapper(Context context, SupportMenuItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public int getItemId() {
        return this.item.getItemId();
    }

    @Override
    public int getGroupId() {
        return this.item.getGroupId();
    }

    @Override
    public int getOrder() {
        return this.item.getOrder();
    }

    @Override
    public android.view.MenuItem setTitle(java.lang.CharSequence p0) {
        // The item's return value is dropped; returning this keeps a chain such as
        // setTitle(...).setIcon(...) on the wrapper.
        this.item.setTitle(p0);
        return this;
    }

    @Override
    public android.view.MenuItem setTitle(int p0) {
        this.item.setTitle(p0);
        return this;
    }

    @Override
    public java.lang.CharSequence getTitle() {
        return this.item.getTitle();
    }

    @Override
    public android.view.MenuItem setTitleCondensed(java.lang.CharSequence p0) {
        this.item.setTitleCondensed(p0);
        return this;
    }

    @Override
    public java.lang.CharSequence getTitleCondensed() {
        return this.item.getTitleCondensed();
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable p0) {
        this.item.setIcon(p0);
        return this;
    }

    @Override
    public android.view.MenuItem setIcon(int p0) {
        this.item.setIcon(p0);
        return this;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return this.item.getIcon();
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent p0) {
        this.item.setIntent(p0);
        return this;
    }

    @Override
    public android.content.Intent getIntent() {
        return this.item.getIntent();
    }

    /**
     * p0 is the numeric shortcut and p1 the alphabetic one, in the order MenuItem.setShortcut
     * defines.
     */
    @Override
    public android.view.MenuItem setShortcut(char p0, char p1) {
        this.item.setShortcut(p0, p1);
        return this;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char p0) {
        this.item.setNumericShortcut(p0);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        // Reads back what setShortcut or setNumericShortcut stored on the item.
        return this.item.getNumericShortcut();
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char p0) {
        this.item.setAlphabeticShortcut(p0);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return this.item.getAlphabeticShortcut();
    }

    @Override
    public android.view.MenuItem setCheckable(boolean p0) {
        this.item.setCheckable(p0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return this.item.isCheckable();
    }

    @Override
    public android.view.MenuItem setChecked(boolean p0) {
        // Checking state lives on the item, so isChecked reflects this call at once.
        this.item.setChecked(p0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return this.item.isChecked();
    }

    @Override
    public android.view.MenuItem setVisible(boolean p0) {
        // Visibility is the item's; isVisible reads it back from there.
        this.item.setVisible(p0);
        return this;
    }

    @Override
    public boolean isVisible() {
        return this.item.isVisible();
    }

    @Override
    public android.view.MenuItem setEnabled(boolean p0) {
        this.item.setEnabled(p0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return this.item.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return this.item.hasSubMenu();
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        // Returns the item's submenu as the item gives it; it is not wrapped like this item.
        return this.item.getSubMenu();
    }

    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener p0) {
        // The listener is passed to the item unchanged; this wrapper never calls it itself.
        this.item.setOnMenuItemClickListener(p0);
        return this;
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return this.item.getMenuInfo();
    }

    /**
     * The only setter with no return value, as MenuItem declares it; setShowAsActionFlags below is
     * the chaining form.
     */
    @Override
    public void setShowAsAction(int p0) {
        this.item.setShowAsAction(p0);
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int p0) {
        this.item.setShowAsActionFlags(p0);
        return this;
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View p0) {
        // The view is handed to the item as is; getActionView returns whatever the item then
        // holds.
        this.item.setActionView(p0);
        return this;
    }

    @Override
    public android.view.MenuItem setActionView(int p0) {
        this.item.setActionView(p0);
        return this;
    }

    @Override
    public android.view.View getActionView() {
        return this.item.getActionView();
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider p0) {
        // Passed through unchanged; getActionProvider returns the item's current provider.
        this.item.setActionProvider(p0);
        return this;
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return this.item.getActionProvider();
    }

    /**
     * The result is the item's, telling whether the action view was expanded.
     */
    @Override
    public boolean expandActionView() {
        return this.item.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return this.item.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return this.item.isActionViewExpanded();
    }

    /**
     * Like the other setters, returns this wrapper so callers keep the framework type.
     */
    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener p0) {
        this.item.setOnActionExpandListener(p0);
        return this;
    }
}
