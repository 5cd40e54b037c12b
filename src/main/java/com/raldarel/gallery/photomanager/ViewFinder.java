package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below a root view, as the view bindings do. */
public class ViewFinder {
    protected ViewFinder() {
    }

    /** Returns the first descendant of root's children with the id, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Blends two ARGB colours channel by channel: fraction 0 gives start, 1 gives end. */
    public static int interpolateColor(int start, float fraction, int end) {
        int a = (start >>> 24) + Math.round(fraction * ((end >>> 24) - (start >>> 24)));
        int r = ((start >> 16) & 0xff) + Math.round(fraction * (((end >> 16) & 0xff) - ((start >> 16) & 0xff)));
        int g = ((start >> 8) & 0xff) + Math.round(fraction * (((end >> 8) & 0xff) - ((start >> 8) & 0xff)));
        int b = (start & 0xff) + Math.round(fraction * ((end & 0xff) - (start & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** start + fraction * (end - start), truncated: 10, 0.5, 20 gives 15. */
    public static int lerp(int start, float fraction, int end) {
        return (int) (start + fraction * (end - start));
    }

    /** Runs a read query on the database (the query is released by the caller). */
    public static android.database.Cursor query(Database db, SqlQuery query) {
        return db.query(new SimpleQuery(query.sql, query.bindArgs), null);
    }
}
