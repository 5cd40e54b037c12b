package com.raldarel.gallery.photomanager;

/**
 * Told by a DataFetcher2 when its data is loaded, or why it could not be.
 */
public interface DataCallback {
    void onDataReady(Object data);

    /**
     * Receives the cause when the data could not be loaded.
     */
    void onLoadFailed(Exception e);
}
