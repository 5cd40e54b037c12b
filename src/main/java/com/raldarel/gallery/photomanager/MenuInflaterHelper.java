package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

/** Fills a menu from a menu resource (an album row's popup menu). */
public final class MenuInflaterHelper {
    public final Context context;

    public MenuInflaterHelper(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, Menu menu) {
        // A new inflater is made on each call. Inflated items are added to the menu, not swapped
        // in for the ones it already holds.
        new MenuInflater(context).inflate(menuRes, menu);
    }
}
