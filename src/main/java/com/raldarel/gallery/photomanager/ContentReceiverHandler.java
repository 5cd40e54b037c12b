package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * Receives content inserted into a view; returns what it did not consume (null when it took all).
 */
public interface ContentReceiverHandler extends ContentReceiver {
    /**
     * Returning the payload unchanged means none of it was consumed.
     */
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
