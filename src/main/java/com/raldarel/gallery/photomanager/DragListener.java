package com.raldarel.gallery.photomanager;

/**
 * Receives the pinches a ZoomController detects and scales the attacher's image around the
 * gesture focus; drags and flings reach the attacher through the attacher field.
 */
public final class DragListener {
    public final PhotoAttacher attacher;

    public DragListener(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    public final void scaleAt(float scaleFactor, float focusX, float focusY) {
        PhotoAttacher photoAttacher = this.attacher;
        float scale = photoAttacher.getScale();
        // Growing past maxScale or shrinking below minScale is refused.
        if ((scale < photoAttacher.maxScale || scaleFactor < 1.0f) && (scale > photoAttacher.minScale || scaleFactor > 1.0f)) {
            // postScale around the focus keeps the point under the fingers in place;
            // updateDisplayMatrix must follow or the change never shows.
            photoAttacher.supportMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            photoAttacher.updateDisplayMatrix();
        }
    }
}
