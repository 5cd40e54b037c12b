/*
 * Packs everything SystemForegroundService is given to go foreground into one intent, under string
 * keys. That is the work's spec id and generation, plus the ForegroundInfo's notification id,
 * service type and notification.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Intents to the foreground work service.
 */
public final class ForegroundServiceIntents {
    /**
     * Holds only static helpers and cannot be instantiated.
     */
    private ForegroundServiceIntents() {
    }

    /** Starts the service in the foreground with the work's notification. */
    public static Intent create(Context context, WorkGenerationId id, ForegroundInfo info) {
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_START_FOREGROUND");
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType);
        intent.putExtra("KEY_NOTIFICATION", info.notification);
        return intent;
    }
}
