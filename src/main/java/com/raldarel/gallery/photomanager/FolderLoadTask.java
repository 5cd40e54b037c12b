/*
 * The work runs in three AsyncTask steps. onPreExecute shows a non-cancelable, transparent
 * progress dialog and sets AppOpenManagerAds.check_ShowingAd. doInBackground copies each photo
 * whose selection flag is set. onPostExecute finishes the action mode, refreshes the adapter,
 * dismisses the dialog and shows a success toast. State is shared through the activity's static
 * imageAdapter and actionMode and through the global PHOTO_LIST.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;

import android.view.ActionMode;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

/**
 * Copies an album's selected photos into the folder picked in the copy sheet
 * (FolderImageItemActivity.savedTitle), behind a progress dialog; the copies are added to the
 * media store and the selection mode ends. The copy counterpart of PhotoMoveTask's move.
 */
public final class FolderLoadTask extends AsyncTask<Void, Void, Void> {
    public final FolderImageItemActivity activity;
    public Dialog progressDialog;

    public FolderLoadTask(FolderImageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new Dialog(activity);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setContentView(R.layout.dialog_progress);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        progressDialog.setOnDismissListener(new DialogDismissListener5(this, 0));
    }

    @Override
    protected Void doInBackground(Void... voids) {
        boolean[] selected = FolderImageItemActivity.imageAdapter.selectionStates;
        // Flag i belongs to PHOTO_LIST entry i. The loop stops at the shorter of the two, so if
        // either changed size it cannot index past the end.
        for (int i = 0; i < selected.length && i < g_Constants.PHOTO_LIST.size(); i++) {
            if (!selected[i]) {
                continue;
            }
            // savedTitle is used as the destination folder's path, so every selected photo goes
            // into that one folder.
            g_AppUtils.copyIntoFolder(activity, g_Constants.PHOTO_LIST.get(i).getMediaPath(), new File(activity.savedTitle));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        ActionMode actionMode = FolderImageItemActivity.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        FolderImageItemActivity.imageAdapter.notifyDataSetChanged();
        g_DialogDismiss.dismissWithCheck(progressDialog);
        Glob.camera_click = true;
        Glob.showtoast(activity, activity.getResources().getString(R.string.toast_copy_succes));
    }
}
