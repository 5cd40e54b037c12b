package com.raldarel.gallery.photomanager;

import android.os.Bundle;

/** Receives a result code with its bundle. */
public interface ResultBundleHandler {
    /**
     * The meaning of code is set by whoever sends the result.
     */
    void onResult(int code, Bundle data);
}
