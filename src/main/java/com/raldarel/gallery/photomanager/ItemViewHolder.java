package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;

/**
 * Holds the views of one album grid item; getRoot returns the LinearLayout passed first to the
 * constructor.
 */
public final class ItemViewHolder implements ViewBinding {
    public final TextView countText;
    public final ImageView sdCardImage;
    public final LinearLayout rootLayout;
    public final ImageView moreImage;
    public final TextView albumText;
    public final superSquareImageView thumbnail;

   /**
    * Arguments are positional: thumbnail, then the more icon, then the SD card icon, then the album
    * name, then the count; swapping the two ImageViews or the two TextViews still compiles.
    */
   public ItemViewHolder(LinearLayout linearLayout, superSquareImageView superSquareImageView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.thumbnail = superSquareImageView;
        this.moreImage = imageView;
        this.sdCardImage = imageView2;
        this.albumText = textView;
        this.countText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
