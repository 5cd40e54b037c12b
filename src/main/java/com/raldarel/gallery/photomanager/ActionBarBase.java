/*
 * The contract an action bar implementation must fill, with every member abstract and no shared
 * state: teardown, options-menu opening, closing and invalidation, key and menu-key handling,
 * collapsing an expanded action view, showing and hiding, title, home-as-up settings and the
 * themed context. Callers work only through these methods, so a concrete bar decides how each one
 * behaves.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.KeyEvent;

/** An activity's action bar: title, home-as-up, visibility and options-menu handling. */
public abstract class ActionBarBase {
    public abstract void onDestroy();

    public abstract boolean closeOptionsMenu();

    public abstract boolean collapseActionView();

    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    public abstract void hide();

    public abstract Context getThemedContext();

    public abstract boolean invalidateOptionsMenu();

    public abstract void onConfigurationChanged();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract boolean openOptionsMenu();

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void disableShowTitle();

    public abstract void setHomeAsUpIndicator(int resId);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void enableHomeButton();

    public abstract void setWindowTitle(CharSequence title);

    public abstract void show();
}
