package com.raldarel.gallery.photomanager;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The views of a recent-photo cell (adapter_album_item), kept as the cell's tag. */
public final class AlbumItemViewHolder {
    public ImageView imageView;
    /**
     * Set together with imageView when the cell's tag is made.
     */
    public ImageView videoIcon;
    public RelativeLayout selectedLayout;
}
