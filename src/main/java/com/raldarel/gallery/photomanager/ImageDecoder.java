package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import java.io.IOException;

/**
 * Image loader decoder: turns the image a DecodeRequest names into a Bitmap.
 */
public interface ImageDecoder {
    /**
     * Same simple name as android.graphics.ImageDecoder; a file of this package that imports that
     * one by name no longer sees this interface.
     */
    Bitmap decode(DecodeRequest request) throws IOException;
}
