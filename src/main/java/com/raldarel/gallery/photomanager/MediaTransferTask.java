package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import java.io.FileOutputStream;

/**
 * Leaves the editor. Built with a second argument it saves: the photo with the committed filter
 * and adjustments is written over the edited file as a JPEG and the media store is told; built
 * with the editor alone it discards the edits and the file stays as it was.
 */
public final class MediaTransferTask extends AsyncTask<Void, Void, Boolean> {

    public final ImageEditorActivity activity;
    public final boolean save;
    public Bitmap edited;
    public Dialog progressDialog;

    /** Discards the edits. */
    public MediaTransferTask(ImageEditorActivity activity) {
        this.activity = activity;
        this.save = false;
    }

    /** Saves the edits; the marker is not read. */
    public MediaTransferTask(ImageEditorActivity activity, Object marker) {
        this.activity = activity;
        this.save = true;
    }

    @Override
    protected void onPreExecute() {
        if (!this.save) {
            return;
        }
        // The capture must happen here on the UI thread, because it reads the view. The background
        // step only compresses the bitmap captured here.
        this.edited = ((GPUImageView) this.activity.binding.previewView).capture();
        this.progressDialog = new Dialog(this.activity);
        this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
        this.progressDialog.setContentView(R.layout.dialog_progress);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // The flag is set while the progress dialog is up and cleared in onPostExecute.
        AppOpenManagerAds.check_ShowingAd = true;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The discard path never touches the file. The result is also false when the capture gave
        // no bitmap.
        if (!this.save || this.edited == null) {
            return false;
        }
        // The edited file is opened for writing and overwritten in place. At quality 100,
        // compress's result becomes the task's result.
        try (FileOutputStream out = new FileOutputStream(this.activity.imageFile)) {
            return this.edited.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (this.save) {
            g_DialogDismiss.dismissWithCheck(this.progressDialog);
            AppOpenManagerAds.check_ShowingAd = false;
            // Only a successful write refreshes the media store and shows the toast. A failed save
            // closes the editor without a message.
            if (saved) {
                g_AppUtils.refreshMediaStore(this.activity, this.activity.imageFile);
                Glob.camera_click = true;
                Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.toast_save_succes));
            }
        }
        // The editor finishes in every case: saved, failed or discarded.
        this.activity.finish();
    }
}
