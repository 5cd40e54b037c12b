package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import android.util.Log;

/**
 * Stand-in for datatransport's default scheduler. No backend is reachable, so
 * persistAndScheduleUpload (persist the event and schedule its upload) only logs and stores
 * nothing.
 */
public class DefaultScheduler {
    public static Object persistAndScheduleUpload(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        Log.d("DefaultScheduler", "event not sent (no transport backend): " + context);
        return null;
    }
}
