package com.raldarel.gallery.photomanager;

import android.content.Intent;

/** Handles a command intent with its start id. */
public interface IntentCommandHandler {
    /**
     * startId identifies which start request of the service this intent came with.
     */
    void handleIntent(int startId, Intent intent);
}
