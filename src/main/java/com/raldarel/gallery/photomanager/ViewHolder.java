/*
 * Plain holder for one container layout and two image views, filled in by callers.
 */
package com.raldarel.gallery.photomanager;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ViewHolder {
    public RelativeLayout container;
    public ImageView icon;
    public ImageView image;
}
