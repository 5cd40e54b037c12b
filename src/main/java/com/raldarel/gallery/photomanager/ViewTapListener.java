package com.raldarel.gallery.photomanager;

/**
 * PhotoView's tap listener under the name the app uses: called when the user taps the photo.
 */
public interface ViewTapListener {
    void toggleSystemUi();
}
