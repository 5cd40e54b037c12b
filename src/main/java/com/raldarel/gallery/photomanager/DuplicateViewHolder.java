package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** One photo of a duplicate group (item_duplicate): its thumbnail, size and selection box. */
public final class DuplicateViewHolder {
    public final ImageView imageView;
    public final TextView sizeText;
    public final CheckBox checkBox;

    public DuplicateViewHolder(View view) {
        // findViewById gives null for an id that the inflated layout lacks.
        this.imageView = view.findViewById(R.id.ivDuplicate);
        this.sizeText = view.findViewById(R.id.tvDuplicateSize);
        this.checkBox = view.findViewById(R.id.cbDuplicate);
    }
}
