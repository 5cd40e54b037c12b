package com.raldarel.gallery.photomanager;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Listener of the storage rescan the duplicate cleaner starts after deleting: the rows of the
 * deleted files are removed by the cleaner itself, so nothing waits for the scan's result.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
