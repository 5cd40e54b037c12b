/*
 * Callback contract: start signal, fractional progress updates, then completion.
 */
package com.raldarel.gallery.photomanager;

public interface ProgressListener {
    void onStart();
    void onProgress(float progress);
    void onComplete();
}
