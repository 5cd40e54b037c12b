package com.google.android.material.search;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's SearchBar: a bar that opens search. With touch exploration on
 * (a screen reader) it stays clickable and focusable so the reader can reach it.
 */
public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }

    /** Touch exploration changed: the bar is made reachable by the screen reader while it is on. */
    public static void onTouchExplorationStateChanged(SearchBar bar, boolean touchExplorationEnabled) {
        bar.setFocusable(touchExplorationEnabled || bar.isClickable());
        bar.setFocusableInTouchMode(touchExplorationEnabled);
    }
}
