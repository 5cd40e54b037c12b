/*
 * Reads the orientation tag once, in the constructor, and keeps only the rotation angle it
 * implies.
 */
package com.raldarel.gallery.photomanager;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF orientation of an image stream (rotation in degrees, 0 when unknown). */
public final class ExifReader {
    public final int rotation;

    public ExifReader(InputStream stream) throws IOException {
        // A missing tag reads as ORIENTATION_NORMAL, which falls to the default case and gives 0.
        int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three pure rotations map to angles; flipped or transposed orientations also
        // give 0, so any mirroring is dropped.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: rotation = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
            default: rotation = 0; break;
        }
    }
}
