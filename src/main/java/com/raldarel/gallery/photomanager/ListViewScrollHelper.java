/*
 * Static pass-throughs to ListView's list scrolling: i is a direction for canScroll and a pixel
 * offset for scrollBy.
 */
package com.raldarel.gallery.photomanager;

import android.widget.ListView;

public abstract class ListViewScrollHelper {
    public static boolean canScroll(ListView listView, int i) {
        return listView.canScrollList(i);
    }

    public static void scrollBy(ListView listView, int i) {
        listView.scrollListBy(i);
    }
}
