package com.raldarel.gallery.photomanager;

import android.view.View;

/** Long press on a cell; kind 0 is a timeline cell, passed to the timeline's listener. */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final int position;
    public final int kind;

    public ItemLongClickHandler(int position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every kind goes to the same static listener, which must be set before any long press.
        FilterPresetHolder.clickListener.onItemLongClick(this.position);
        // Returning true marks the press as handled, so no plain click follows it.
        return true;
    }
}
