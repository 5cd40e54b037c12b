package com.raldarel.gallery.photomanager.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The timeline's grid: a RecyclerView that shows its vertical scroll bar while it scrolls. */
public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context) {
        // Null attrs means the view is built in code with no XML attributes.
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so the bar is enabled whatever the layout's attributes say.
        setVerticalScrollBarEnabled(true);
    }
}
