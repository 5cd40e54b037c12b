/*
 * Sets a text direction heuristic on a StaticLayout builder, a method available only from API
 * level 23.
 */
package com.raldarel.gallery.photomanager;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/** StaticLayout.Builder calls of API 23. */
public final class TextLayoutApi23 {
    public static void setTextDirectionHeuristic(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }
}
