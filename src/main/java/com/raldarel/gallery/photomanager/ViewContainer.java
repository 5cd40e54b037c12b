package com.raldarel.gallery.photomanager;

import android.view.View;

/** Where a fragment host finds the container views for its fragments. */
public abstract class ViewContainer {
    public abstract View findViewById(int id);

    public abstract boolean hasView();
}
