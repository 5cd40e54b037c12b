/*
 * Reacts to a checked change by giving the same button a new click listener that carries this
 * object and the new checked state.
 */
package com.raldarel.gallery.photomanager;

import android.widget.CompoundButton;

public final class ClickArgs implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateAdapter owner;
    public final int position;
    public final ListHolder holder;

    public ClickArgs(DuplicateAdapter duplicateAdapter, int position, ListHolder holder) {
        this.owner = duplicateAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Replaces any earlier click listener, so a later click sees the latest checked value.
        compoundButton.setOnClickListener(new SelectClickListener(this, isChecked, 0));
    }
}
