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
    public final ImageView lockIcon;
    public final LinearLayout rootLayout;
    public final ImageView selectIcon;
    public final TextView titleText;
    public final superSquareImageView thumbnail;

   /**
    * Arguments are positional: thumbnail, then select icon, then lock icon, then title, then
    * count; swapping the two ImageViews or the two TextViews still compiles.
    */
   public ItemViewHolder(LinearLayout linearLayout, superSquareImageView superSquareImageView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.thumbnail = superSquareImageView;
        this.selectIcon = imageView;
        this.lockIcon = imageView2;
        this.titleText = textView;
        this.countText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
