package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.util.Log;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for datatransport's uploader. rescheduleUpload (reschedule the context's next upload
 * after the given backoff) only logs: no backend is reachable.
 */
public class Uploader {
    public static Object rescheduleUpload(Uploader uploader, TransportContext context, long backoffMillis) {
        Log.d("Uploader", "upload not rescheduled (no transport backend): " + context);
        return null;
    }
}
