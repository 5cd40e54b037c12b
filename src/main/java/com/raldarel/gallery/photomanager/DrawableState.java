package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Loads the frames of an animated image one after another; currentFrame is the one to show, and
 * the drawables showing it redraw when the next one is ready.
 */
public class DrawableState {
    public Bitmap currentFrame;
    public final ArrayList<Drawable> drawables = new ArrayList<>();
    /** The request manager that loads the frames. */
    public ImageRequestManager requestCancel;

    /** A loaded frame arrived: it becomes the frame shown. */
    public void onImageReady(ImageTarget target) {
        // A failed load leaves the last good frame on screen.
        if (target.resource == null) {
            return;
        }
        currentFrame = target.resource;
        // Iterating over a copy lets a drawable's invalidate add to or remove from the list
        // without a ConcurrentModificationException.
        for (Drawable drawable : new ArrayList<>(drawables)) {
            drawable.invalidateSelf();
        }
    }
}
