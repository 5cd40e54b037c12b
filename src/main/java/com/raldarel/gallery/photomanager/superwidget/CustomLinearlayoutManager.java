package com.raldarel.gallery.photomanager.superwidget;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list in one direction: the editor's tool and filter strips run horizontally (the no-argument
 * form), the other callers name the orientation (RecyclerView.HORIZONTAL 0 or VERTICAL 1).
 */
public class CustomLinearlayoutManager extends LinearLayoutManager {

    public CustomLinearlayoutManager() {
        this(HORIZONTAL);
    }

    public CustomLinearlayoutManager(int orientation) {
        // reverseLayout false keeps the first item at the start edge. No context is passed.
        super(null, orientation, false);
    }
}
