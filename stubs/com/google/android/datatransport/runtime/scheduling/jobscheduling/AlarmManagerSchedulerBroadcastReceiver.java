package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for datatransport's alarm receiver. onUploadComplete() is its empty completion callback
 * after an upload run.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static void onUploadComplete() {
    }

    /**
     * Does nothing, unlike datatransport's receiver, which starts an upload.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
