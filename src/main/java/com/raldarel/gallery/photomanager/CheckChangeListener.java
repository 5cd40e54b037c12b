/*
 * Defers a duplicate-image row's checkbox changes: each change installs a click listener that
 * later hands the same button and the captured checked value to a new
 * DuplicateCheckedChangeListener.
 */
package com.raldarel.gallery.photomanager;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateImageAdapter handler;
    public final DuplicateViewHolder item;

    public CheckChangeListener(DuplicateImageAdapter handler, DuplicateViewHolder item) {
        this.handler = handler;
        this.item = item;
    }

    /**
     * Each call replaces the previous click listener, so only the most recent checked value is
     * forwarded.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        /**
         * Initializing the click listener on the checkbox
         * with the new checked state
         */
        button.setOnClickListener(v -> new DuplicateCheckedChangeListener(handler, item).onCheckedChanged(button, isChecked));
    }
}
