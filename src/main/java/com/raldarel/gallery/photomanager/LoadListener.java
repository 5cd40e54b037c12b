package com.raldarel.gallery.photomanager;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image loader listener, told when a display task finished, failed or was cancelled.
 */
public interface LoadListener {
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * failType names the stage that failed, and cause is the error behind it.
     */
    void onLoadingFailed(String imageUri, View view, FailType failType, Throwable cause);

    void onLoadingCancelled(String imageUri, View view);
}
