package com.raldarel.gallery.photomanager;

import android.os.Bundle;

/**
 * Receives the analytics events crash reporting listens to.
 */
public interface AnalyticsEventReceiver {
    /**
     * The parameters come first and the event name second.
     */
    void onEvent(Bundle params, String name);
}
