/*
 * The save runs in two steps. doInBackground runs off the main thread: it inserts a pending
 * Downloads row, copies the source bytes into that row, then clears the pending flag.
 * onPostExecute then runs on the main thread and updates the cell or shows a toast from the
 * result. The row stays pending until every byte is written. If the copy fails, the row is
 * deleted.
 */
package com.raldarel.gallery.photomanager;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves one status photo from a saver grid (Android 11+, read through its document uri) into the
 * app's WDownload folder under its own name, through a pending media row. The adapter is the
 * Photos grid (kind 0) or the Videos grid (kind 1); on success the cell's button turns into
 * "share".
 */
public final class ImageSaveTask extends AsyncTask<String, Void, Boolean> {

    public final RecyclerView.Adapter adapter;
    public final Context context;
    public final Uri source;
    public final String name;
    public final ImageView downloadIcon;
    public final int kind;

    public ImageSaveTask(RecyclerView.Adapter adapter, Context context, Uri source, String name, ImageView downloadIcon, int kind) {
        this.adapter = adapter;
        this.context = context;
        this.source = source;
        this.name = name;
        this.downloadIcon = downloadIcon;
        this.kind = kind;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The adapter must match the kind: kind 0 must be a WhatsappStatusAdapter, and any other
        // kind is cast to VideoStatusListAdapter, otherwise the cast fails.
        String relativePath = this.kind == 0 ? ((WhatsappStatusAdapter) this.adapter).downloadPath
                : ((VideoStatusListAdapter) this.adapter).downloadPath;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, this.name);
        // MediaStore keeps DATE_ADDED in seconds and DATE_TAKEN in milliseconds, which is why only
        // the first is divided.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // A pending row is hidden from other apps until the flag is cleared after the copy.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri target = this.context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // A failed insert returns false, which leads to the failure toast.
        if (target == null) {
            return false;
        }
        try (InputStream in = this.context.getContentResolver().openInputStream(this.source);
             OutputStream out = this.context.getContentResolver().openOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // The loop ends when read returns -1 at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removing the half-written pending row leaves no partial file behind.
            this.context.getContentResolver().delete(target, null, null);
            return false;
        }
        values.clear();
        // Clearing IS_PENDING publishes the finished file.
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        this.context.getContentResolver().update(target, values, null, null);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (!saved) {
            Glob.showtoast(this.context, this.context.getResources().getString(R.string.status_not_toast));
            return;
        }
        // Sets a shared flag in Glob showing that a status was saved.
        Glob.save_status = true;
        this.downloadIcon.setImageResource(R.drawable.ic_wa_share);
        ((TextView) ((View) this.downloadIcon.getParent()).findViewById(R.id.txt_download)).setText("Share");
        Glob.showtoast(this.context, this.context.getResources().getString(R.string.download_success));
    }
}
