package com.raldarel.gallery.photomanager.new_cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raldarel.gallery.photomanager.BitmapLoadTask;

/**
 * Image view of the cropper that shows a bitmap loaded from a uri by {@link BitmapLoadTask};
 * it is disabled while a load runs.
 */
public class CropImageView extends ImageView {
    public BitmapLoadTask loadTask;
    /**
     * 1 means full size; e.g. 2 holds half the width and half the height.
     */
    public int loadedSampleSize = 1;
    public Uri imageUri;
    public int degreesRotated;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateLoadingState() {
        // The view is enabled only when no load task is held. Clear loadTask when the load ends,
        // then call this again.
        setEnabled(loadTask == null);
    }

    public void setBitmap(Bitmap bitmap, int imageResource, Uri uri, int sampleSize, int degreesRotated) {
        this.imageUri = uri;
        this.loadedSampleSize = sampleSize;
        this.degreesRotated = degreesRotated;
        // A non-zero resource id wins over the bitmap.
        if (imageResource != 0) {
            setImageResource(imageResource);
        } else {
            setImageBitmap(bitmap);
        }
        // The view is rotated, not the bitmap. E.g. 90 turns it a quarter turn clockwise.
        setRotation(degreesRotated);
    }
}
