/*
 * Copies a status image from its source uri into the Downloads collection in the background, then
 * updates the saved list on the main thread. doInBackground inserts a pending row under the
 * activity's downloadDirectory, streams the bytes into it and clears the pending flag. It returns
 * a File built from that relative path, or null when the insert or the copy fails. onPostExecute
 * turns null into a toast and otherwise records the new file and posts the follow-up runnable.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a WhatsApp status photo (Android 11+, read through its document uri) into
 * Download/&lt;app_name&gt;/WDownload/ under its own name, through a pending media row. On success
 * the saved list is refreshed and the viewer offers the wallpaper row (DelayedFocusRunnable 18);
 * on failure it shows the "not saved" toast (StatusToastRunnable).
 */
public final class CopyStatusTask extends AsyncTask<String, Void, File> {

    public final WhatsappShowImageActivity activity;
    public final Context context;
    public final Uri source;
    public final String name;

    public CopyStatusTask(WhatsappShowImageActivity activity, Context context, Uri source, String name) {
        this.activity = activity;
        this.context = context;
        this.source = source;
        this.name = name;
    }

    @Override
    protected File doInBackground(String... params) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, this.activity.downloadDirectory);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, this.name);
        // DATE_ADDED is kept in seconds and DATE_TAKEN in milliseconds, so only the first is
        // divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // IS_PENDING 1 keeps the row hidden from other apps until the bytes are written and the
        // flag is cleared.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri target = this.context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider refuses the row; nothing was created then, so
        // there is nothing to delete.
        if (target == null) {
            return null;
        }
        // try-with-resources closes both streams even when the copy throws.
        try (InputStream in = this.context.getContentResolver().openInputStream(this.source);
             OutputStream out = this.context.getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read reports end of stream with -1.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the half-written pending row so no partial file is left in Downloads.
            this.context.getContentResolver().delete(target, null, null);
            return null;
        }
        // Only IS_PENDING is sent in the update, so the other columns keep their inserted values;
        // 0 publishes the file.
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        this.context.getContentResolver().update(target, values, null, null);
        // The path joins downloadDirectory and name with no separator, so it only matches the
        // saved file when downloadDirectory ends with one.
        return new File(Environment.getExternalStorageDirectory(), this.activity.downloadDirectory + this.name);
    }

    @Override
    protected void onPostExecute(File saved) {
        // null stands for both a refused insert and a failed copy.
        if (saved == null) {
            new StatusToastRunnable(this.activity, 0).run();
            return;
        }
        Glob.save_status = true;
        // mediaList is static and shared with the fragment; the adapter is refreshed only when the
        // fragment has created one.
        WhatsAppFragment.mediaList.add(new WhatsappModel(saved.getAbsolutePath(), saved.getName(), true));
        if (WhatsAppFragment.adapter != null) {
            WhatsAppFragment.adapter.notifyDataSetChanged();
        }
        // Posting to the main looper runs the runnable after this callback returns, not inside it.
        new Handler(Looper.getMainLooper()).post(new DelayedFocusRunnable(18, this.activity, saved));
    }
}
