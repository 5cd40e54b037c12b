/*
 * Holds the four views of one private-folder grid cell, so the adapter can reach them without
 * finding them again each time the cell is bound.
 */
package com.raldarel.gallery.photomanager;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldarel.gallery.photomanager.superwidget.superSquareFrameLayout;
import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;

/** The views of a private-folder cell (adapter_private), kept as the cell's tag. */
public final class PrivateViewHolder {
    public final superSquareFrameLayout rootView;
    public final ImageView videoIcon;
    public final superSquareImageView thumbnail;
    public final RelativeLayout selectedOverlay;

    /**
     * Each view is set once here and never reassigned, so a holder stays tied to the one cell it
     * was made for.
     */
    public PrivateViewHolder(superSquareFrameLayout rootView, ImageView videoIcon, superSquareImageView thumbnail, RelativeLayout selectedOverlay) {
        this.rootView = rootView;
        this.videoIcon = videoIcon;
        this.thumbnail = thumbnail;
        this.selectedOverlay = selectedOverlay;
    }
}
