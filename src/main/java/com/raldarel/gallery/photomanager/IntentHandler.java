package com.raldarel.gallery.photomanager;

import android.content.Intent;

/**
 * Handles an intent given to the messaging service, off the main thread.
 */
public abstract class IntentHandler {
    /**
     * Since this runs off the main thread, it may block but must not touch views.
     */
    public abstract void handleIntent(Intent intent);
}
