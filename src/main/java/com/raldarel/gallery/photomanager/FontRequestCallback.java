package com.raldarel.gallery.photomanager;

/** Told when a downloadable font could not be fetched, with the reason code. */
public interface FontRequestCallback {
    void onFontRetrievalFailed(int reason);
}
