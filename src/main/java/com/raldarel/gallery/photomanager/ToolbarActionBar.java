/*
 * Presents an androidx Toolbar as an ActionBarBase by routing each action-bar call through a
 * ToolbarWrapper. The wrapper holds the toolbar, the title, the navigation icon and the
 * display-option bits, where 4 is home-as-up and 8 shows the title. The constructor wires the
 * window callback and a menu-item click listener to the toolbar. Menu callbacks are installed
 * later, the first time ensureMenu runs, which happens on onKeyShortcut. invalidateOptionsMenu
 * schedules updateRunnable on the toolbar's next animation frame, and onDestroy removes it so no
 * update runs after teardown. Several overrides are empty and accept calls without effect.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarBase {
    /**
     * Guards ensureMenu so the toolbar's menu callbacks are set only once.
     */
    public boolean menuCreated;
    public final MessagingLogger menuCallbackListener;
    public boolean menuPrepared;
    /**
     * Last value passed to dispatchMenuVisibilityChanged; a repeated value is ignored.
     */
    public boolean windowVisible;
    public final ArrayList tabList = new ArrayList();
    /**
     * Posted by invalidateOptionsMenu and removed by onDestroy; because one instance is shared,
     * removeCallbacks can cancel a pending post.
     */
    public final ActivityTask updateRunnable = new ActivityTask(this, 1);
    public final Window.Callback windowCallback;
    public final ToolbarWrapper toolbarWrapper;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ActivityWindowCallback callback) {
        AssetFileSource listener = new AssetFileSource(this, 1);
        // Dereferences toolbar, so a null toolbar throws NullPointerException here, before any
        // wrapper is built.
        toolbar.getClass();
        ToolbarWrapper wrapper = new ToolbarWrapper(toolbar, false);
        this.toolbarWrapper = wrapper;
        // Same null check for the callback, which is stored both on this bar and on the wrapper.
        callback.getClass();
        this.windowCallback = callback;
        wrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(listener);
        // The initial title is kept only if the wrapper has no title marked as set, and it is
        // pushed to the toolbar only while display bit 8 is on; otherwise it stays only in
        // wrapper.title.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                wrapper.toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    ViewTagRegistry.setPaneTitle(wrapper.toolbar.getRootView(), title);
                }
            }
        }
        this.menuCallbackListener = new MessagingLogger(this, 2);
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void onDestroy() {
        // Cancels a menu update still pending from invalidateOptionsMenu.
        this.toolbarWrapper.toolbar.removeCallbacks(this.updateRunnable);
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.toolbar.hideOverflowMenu();
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean collapseActionView() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Returns true only when an expanded action view was actually collapsed, so the caller can
        // tell whether anything changed.
        if (wrapper.toolbar.hasExpandedActionView()) {
            wrapper.toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void dispatchMenuVisibilityChanged(boolean isSelected) {
        // Same value as last time, so there is nothing to dispatch.
        if (isSelected == this.windowVisible) {
            return;
        }
        this.windowVisible = isSelected;
        ArrayList arrayList = this.tabList;
        if (arrayList.size() <= 0) {
            return;
        }
        WindowUtils2.requireListener(arrayList.get(0));
        throw null;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void hide() {
        // GONE, so the toolbar takes no layout space while hidden.
        this.toolbarWrapper.toolbar.setVisibility(View.GONE);
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final Context getThemedContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean invalidateOptionsMenu() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        View view = wrapper.toolbar;
        ActivityTask activityTask = this.updateRunnable;
        // Removing the pending post first means repeated calls before the next frame leave a
        // single post, so the update runs at most once per frame; the method always returns true.
        view.removeCallbacks(activityTask);
        Toolbar toolbar = wrapper.toolbar;
        WeakHashMap weakHashMap = ViewTagRegistry.viewMap;
        ViewPostHelper.postOnAnimation(toolbar, activityTask);
        return true;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void onConfigurationChanged() {
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // ensureMenu installs the menu callbacks on first use before the menu is queried.
        Menu menu = ensureMenu();
        if (menu != null) {
            // A null event falls back to the virtual keyboard's map; QWERTY mode is used unless
            // that keyboard is numeric, so alphabetic shortcuts are matched except on numeric
            // keypads.
            KeyCharacterMap load = KeyCharacterMap.load(event != null ? event.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD);
            menu.setQwertyMode(load.getKeyboardType() != KeyCharacterMap.NUMERIC);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean onMenuKeyEvent(KeyEvent event) {
        // Opens the overflow menu on key up only, but returns true for every action, so the down
        // event is consumed as well.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
            return true;
        }
        return true;
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUpIndicator) {
        int options = this.toolbarWrapper.displayOptions;
        // -5 is ~4: this clears the home-as-up bit, then sets it again if requested. For example,
        // options 12 with false gives 12 & ~4 = 8.
        this.toolbarWrapper.setDisplayOptions((options & (-5)) | (showHomeAsUpIndicator ? 4 : 0));
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void disableShowTitle() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // -9 is ~8: this clears the show-title bit and keeps the rest, so options 12 becomes 4.
        wrapper.setDisplayOptions((wrapper.displayOptions & (-9)) | 0);
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void setHomeAsUpIndicator(int resId) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // resId 0 gives a null icon, which makes the wrapper's default navigation icon show while
        // bit 4 is on.
        Drawable drawable = resId != 0 ? PhotoSource.loadDrawable(wrapper.getContext(), resId) : null;
        wrapper.navIcon = drawable;
        if ((wrapper.displayOptions & 4) != 0) {
            wrapper.toolbar.setNavigationIcon(drawable == null ? wrapper.defaultNavigationIcon : drawable);
        } else {
            // Without home-as-up (bit 4), the navigation icon is cleared whatever resId was
            // passed.
            wrapper.toolbar.setNavigationIcon((Drawable) null);
        }
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void setShowHideAnimationEnabled(boolean startAnimationEnabled) {
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void enableHomeButton() {
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void setWindowTitle(CharSequence title) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // A title already marked as set on the wrapper wins, and later window titles are ignored.
        if (wrapper.titleSet) {
            return;
        }
        wrapper.title = title;
        // The title is stored either way but shown on the toolbar only while bit 8 is on.
        if ((wrapper.displayOptions & 8) != 0) {
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ViewTagRegistry.setPaneTitle(wrapper.toolbar.getRootView(), title);
            }
        }
    }

    @Override // com.raldarel.gallery.photomanager.ActionBarBase
    public final void show() {
        // VISIBLE restores the layout space that hide removed with GONE.
        this.toolbarWrapper.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Installs the presenter and menu-builder callbacks once, then returns the toolbar's menu on
     * every call.
     */
    public final Menu ensureMenu() {
        boolean z = this.menuCreated;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!z) {
            ToolbarMenuPresenterCallback presenterCallback = new ToolbarMenuPresenterCallback(this);
            MenuBuilderListener menuListener = new MenuBuilderListener(this, 2);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setMenuCallbacks(presenterCallback, menuListener);
            this.menuCreated = true;
        }
        return wrapper.toolbar.getMenu();
    }
}
