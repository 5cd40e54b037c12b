/*
 * Scan-completion callback that ignores its result, for MediaScannerConnection.scanFile calls
 * needing a listener.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.media.MediaScannerConnection;
import android.net.Uri;

class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    NoOpScanListener() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
