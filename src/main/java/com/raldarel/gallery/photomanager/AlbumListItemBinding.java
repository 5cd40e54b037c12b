/*
 * Holds the views of an album row in list mode, already found and cast; the constructor stores
 * them as given, and getRoot returns the row's outer layout.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.superwidget.superSquareImageView;

/** The views of an album row in list mode (item_adapter_album_list). */
public final class AlbumListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Holds the album's cover; its type is the app's superSquareImageView rather than a plain
     * ImageView.
     */
    public final superSquareImageView albumImage;
    public final ImageView moreImage;
    public final ImageView sdCardImage;
    public final ImageView videoImage;
    public final RelativeLayout mainLayout;
    public final TextView albumName;
    public final TextView countText;

    /**
     * Arguments are stored in the order given, with no lookup or null check, so callers must pass
     * views from the matching layout.
     */
    public AlbumListItemBinding(LinearLayout rootView, superSquareImageView albumImage, ImageView moreImage, ImageView sdCardImage,
                                ImageView videoImage, RelativeLayout mainLayout, TextView albumName, TextView countText) {
        this.rootView = rootView;
        this.albumImage = albumImage;
        this.moreImage = moreImage;
        this.sdCardImage = sdCardImage;
        this.videoImage = videoImage;
        this.mainLayout = mainLayout;
        this.albumName = albumName;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
