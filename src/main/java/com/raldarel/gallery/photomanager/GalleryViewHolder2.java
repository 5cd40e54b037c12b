package com.raldarel.gallery.photomanager;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds three view references, one overlay layout and two image views, which callers assign
 * directly.
 */
public final class GalleryViewHolder2 {

    public RelativeLayout selectedOverlay;
    public ImageView videoIcon, thumbnail;

    public GalleryViewHolder2() {
    }

}
