/*
 * Copies or trashes the media item shown in ShowImageActivity's pager, doing the file work off the
 * main thread. onPreExecute shows a non-cancelable progress dialog, doInBackground works on the
 * static mediaList entry at the pager's current item, and onPostExecute refreshes the pager
 * adapter, shows a toast and dismisses the dialog. The mode field, fixed at construction, picks
 * the branch in each of these steps. Exceptions in the background work are printed and swallowed,
 * and the task returns null either way.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

public final class TrashMediaTask extends AsyncTask<Void, Void, Void> {
    public final ShowImageActivity activity;
    public Dialog progressDialog;
    // 0 copies the current media into the activity's destination folder, any other value moves it to the trash
    public int mode;

    public TrashMediaTask(ShowImageActivity activity) {
        this(activity, 0);
    }

    public TrashMediaTask(ShowImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Selects mode 1, the trash branch, whatever marker is passed.
     */
    public TrashMediaTask(ShowImageActivity activity, Object marker) {
        this(activity, 1);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new Dialog(activity.context);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        // The dismiss listener receives this task and a code that differs between the copy and
        // trash modes.
        progressDialog.setOnDismissListener(new DialogDismissListener2(this, mode == 0 ? 23 : 24));
    }

    @Override
    public final Void doInBackground(Void... voids) {
        if (mode == 0) {
            try {
                // The copy keeps the source's file name and goes into the folder held in
                // activity.bucketId.
                File sourceFile = new File(ShowImageActivity.mediaList.get(((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem()).getMediaPath());
                File copiedFile = new File(activity.bucketId, sourceFile.getName());
                if (g_AppUtils.copyFileToOther(sourceFile.getAbsolutePath(), copiedFile.getAbsolutePath()) && copiedFile.exists()) {
                    // The media store is refreshed only when the copy helper returned true and the
                    // copied file exists.
                    g_AppUtils.refreshMediaStore(activity.context, copiedFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        try {
            // Storing the position on the activity makes the deletion, the favorite removal and
            // the list removal below all address the same entry.
            activity.currentPosition = ((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem();
            File sourceFile = new File(ShowImageActivity.mediaList.get(activity.currentPosition).getMediaPath());
            // The trash copy sits in the same folder with ".trashed_" before the name, so
            // /DCIM/a.jpg becomes /DCIM/.trashed_a.jpg.
            String trashedFilePath = sourceFile.getParent() + File.separator + ".trashed_" + sourceFile.getName();
            File trashedFile = new File(trashedFilePath);

            // If the copy fails or the file is missing, the original is left untouched and nothing
            // is removed.
            if (!g_AppUtils.copyFileToOther(sourceFile.getAbsolutePath(), trashedFile.getAbsolutePath()) || !trashedFile.exists()) {
                return null;
            }

            // Deletion runs only when the trash copy succeeded. The favorite and list entries
            // are removed only when deleteFile returns true.
            if (g_AppUtils.deleteFile(activity.context, ShowImageActivity.mediaList.get(activity.currentPosition))) {
                activity.dbHelper.removeFromFavorite(ShowImageActivity.mediaList.get(activity.currentPosition).getMediaId());
                ShowImageActivity.mediaList.remove(activity.currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void voids) {
        super.onPostExecute(voids);
        if (mode == 0) {
            activity.fromCamera = true;
            activity.pagerAdapter.notifyDataSetChanged();
            Glob.showtoast(activity.context, activity.getResources().getString(R.string.toast_copy_succes));
            g_DialogDismiss.dismissWithCheck(progressDialog);
            return;
        }
        activity.favoriteDbHelper.close();
        activity.pagerAdapter.notifyDataSetChanged();
        try {
            // The title shows the one-based position against the new list size; current item 2 in
            // a 5-item list reads "3 of 5".
            ShowImageActivity.binding.titleText.setText((((superHackyViewPager) ShowImageActivity.binding.pager).getCurrentItem() + 1) + " of " + ShowImageActivity.mediaList.size());
        } catch (Exception ignored) {
        }

        Glob.showtoast(activity.context, activity.getResources().getString(R.string.toast_add_bin));
        g_DialogDismiss.dismissWithCheck(progressDialog);
        Glob.camera_click = true;
    }
}
