package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.os.Bundle;

/**
 * An intent that opens a custom tab, with its start options.
 */
public final class LaunchRequest {
    public final Intent intent;
    /**
     * These options are handed over together with the intent when the tab is started.
     */
    public final Bundle options;

    public LaunchRequest(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
