package com.raldarel.gallery.photomanager;

import android.widget.ImageView;

/**
 * Image loader target for an ImageView, held weakly.
 */
public final class ImageViewTarget extends WeakViewTarget {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public ImageView getImageView() {
        // Null once the ImageView has been garbage collected, so callers check before use.
        return (ImageView) viewRef.get();
    }
}
