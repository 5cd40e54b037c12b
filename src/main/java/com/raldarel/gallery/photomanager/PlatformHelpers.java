/*
 * Static one-line wrappers around Android platform calls for notifications, job content triggers,
 * wallpapers and ICU time zones. Each one passes its arguments straight to the framework method.
 * None of them keeps state, so they can be called in any order.
 */
package com.raldarel.gallery.photomanager;

import android.app.Notification;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.widget.RemoteViews;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class PlatformHelpers {
    public static void clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null clears the remote input history shown on the notification.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void noOp() {
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flag) {
        return new JobInfo.TriggerContentUri(uri, flag);
    }

    public static TimeZone getUtcTimeZone() {
        // Uses the android.icu TimeZone class, not the java.util one.
        return TimeZone.getTimeZone("UTC");
    }

    public static void setSystemWallpaperStream(WallpaperManager wallpaperManager, FileInputStream inputStream) throws IOException {
        // The stream form sets no crop hint and allows backup, and only the home screen wallpaper
        // changes.
        wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM);

    }

    public static void setSystemWallpaperBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        // The bitmap form differs from the stream form by disallowing backup.
        wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setActionAllowGeneratedReplies(Notification.Action.Builder builder, boolean allowGenerated) {
        builder.setAllowGeneratedReplies(allowGenerated);

    }

    /**
     * Returns the wrapper without throwing it, so the caller decides whether to throw.
     */
    public static UncheckedIOException wrapUncheckedIo(IOException iOException) {
        return new UncheckedIOException(iOException);
    }

    public static void setLockWallpaperStream(WallpaperManager wallpaperManager, FileInputStream inputStream) throws IOException {
        // Same call as the system-stream helper, but with FLAG_LOCK so only the lock screen
        // wallpaper changes.
        wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK);

    }

    public static void setLockWallpaperBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMs) {
        // Milliseconds to wait after a content change is detected before the job is scheduled.
        builder.setTriggerContentUpdateDelay(delayMs);

    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long delayMs) {
        // Upper limit, in milliseconds, on how long scheduling may be held back while content
        // keeps changing.
        builder.setTriggerContentMaxDelay(delayMs);
    }

    public static void setBigContentView(Notification.Builder builder, RemoteViews remoteViews) {
        builder.setCustomBigContentView(remoteViews);
    }
}
