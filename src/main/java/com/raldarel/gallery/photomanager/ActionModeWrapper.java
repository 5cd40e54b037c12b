/*
 * Adapts an AppCompat action mode to the framework ActionMode API. Nearly every call is forwarded
 * to the wrapped support mode. Subtitle and custom view are different: they are also kept in local
 * fields, and their getters return those copies.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * A support (AppCompat) action mode seen as a framework ActionMode, so a framework
 * ActionMode.Callback can drive it (ControlItemBinding kind 1). callback is the wrapped support
 * mode; every call goes to it.
 */
public final class ActionModeWrapper extends android.view.ActionMode {
    public final Context context;
    public final androidx.appcompat.view.ActionMode callback;
    /**
     * Only updated through setSubtitle here, so a subtitle set on the wrapped mode directly is not
     * seen by getSubtitle.
     */
    private CharSequence subtitle;
    /**
     * Same rule as subtitle: getCustomView returns the last view passed through this wrapper.
     */
    private View customView;

    public ActionModeWrapper(Context context, androidx.appcompat.view.ActionMode callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void setTitle(CharSequence title) {
        callback.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        callback.setTitle(resId);
    }

    @Override
    public CharSequence getTitle() {
        return callback.getTitle();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Cached before forwarding so getSubtitle can answer without asking the support mode.
        this.subtitle = subtitle;
        callback.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        // Resolving the resource here and going through the CharSequence overload keeps the cached
        // subtitle in step. For example, setSubtitle(id) stores the resolved string, and
        // getSubtitle then returns that string.
        setSubtitle(context.getString(resId));
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
        callback.setCustomView(view);
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public void invalidate() {
        callback.invalidate();
    }

    @Override
    public void finish() {
        callback.finish();
    }

    @Override
    public Menu getMenu() {
        return callback.getMenu();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return callback.getMenuInflater();
    }

    @Override
    public void setTag(Object tag) {
        callback.setTag(tag);
    }

    @Override
    public Object getTag() {
        return callback.getTag();
    }
}
