/*
 * Holds a Context and a list that starts empty; iteration walks that list itself, so later
 * additions show in new iterations.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection implements Iterable {
    @Override
    public Iterator iterator() {
        return items.iterator();
    }
    public final Context context;
    public final ArrayList items;
    public ItemCollection(Context context) {
        items = new ArrayList();
        this.context = context;

    }
}
