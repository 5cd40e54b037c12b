/*
 * Runs a batch operation over the images selected in RecentActivity's adapter on a background
 * thread, with a progress dialog the user cannot cancel shown meanwhile. onPreExecute opens the
 * database helper and the dialog, doInBackground calls processImages, and onPostExecute hands off
 * to finishTask, which closes the helper, ends the action mode, refreshes other open screens and
 * dismisses the dialog. Data is shared through the static g_Constants.RECENT_IMAGES list, whose
 * indices must line up with adapter.selectionStates. The mode field, fixed at construction, picks
 * the branch in every stage.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;

// Mode 0 moves the selected recent images to the private folder, any other mode deletes them.
public final class ImageMoveTask extends AsyncTask {

    /**
     * Host screen; its adapter supplies the selection flags and is redrawn when the task ends.
     */
    public final RecentActivity activity;
    /**
     * Opened in onPreExecute and closed in finishTask, so it is usable only between those two
     * stages.
     */
    public g_DBHelper dbHelper;
    public int mode = 0;
    public Dialog progressDialog;

    /**
     * Defaults to mode 0.
     */
    public ImageMoveTask(RecentActivity startupActivity) {
        this(startupActivity, 0);
    }

    public ImageMoveTask(RecentActivity startupActivity, int i) {
        mode = i;
        activity = startupActivity;
    }
    /**
     * The extra argument is ignored; it only selects mode 1, which takes the default branches.
     */
    public ImageMoveTask(RecentActivity startupActivity, Object obj) {
        this(startupActivity, 1);
    }
    
    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            default:
                {
                    // doInBackground always returns null, so this cast to Void cannot fail.
                    finishTask((Void)obj);
                    return;
                }
            case 0:
                {
                    finishTask((Void)obj);
                    return;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        int i = mode;
        RecentActivity recentActivity = activity;
        switch (i) {
            default:
                super.onPreExecute();
                dbHelper = new g_DBHelper(recentActivity);
                progressDialog = new Dialog(recentActivity);
                // Sizes the dialog to its content and removes the default window background around
                // the layout.
                progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.dialog_progress);
                // Not cancelable, so the user cannot dismiss it while files are still being
                // changed; finishTask dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return;

            case 0:
                super.onPreExecute();
                dbHelper = new g_DBHelper(recentActivity);
                progressDialog = new Dialog(recentActivity);
                progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return;
        }
    }    
    
    @Override
    public final Object doInBackground(Object[] objs) {
        switch (mode) {
            default:
                {
                    processImages();
                    return null;
                }
            case 0:
                {
                    processImages();
                    return null;
                }
        }
    }

    public final void processImages() {
        int i = mode;
        RecentActivity recentActivity = activity;
        switch (i) {
            default:
                try {
                    // On Android 11 and later the whole RecentActivity.recentItems list is passed
                    // to deleteFileAbove; the per-index selection loop runs only below that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        g_AppUtils.deleteFileAbove(recentActivity, RecentActivity.recentItems);
                    } else {
                        // Walks indices from high to low so that removing an entry never shifts an
                        // index still to be visited; e.g. with items 1 and 3 of 5 selected,
                        // removing 3 first leaves item 1 still at index 1.
                        for (int index = recentActivity.adapter.selectionStates.length - 1; index >= 0; --index ) {
                            if (recentActivity.adapter.selectionStates[index] && g_AppUtils.deleteFile(recentActivity, g_Constants.RECENT_IMAGES.get(index))) {
                                // Favorite and list entries are dropped only when the file
                                // deletion succeeded.
                                dbHelper.removeFromFavorite(g_Constants.RECENT_IMAGES.get(index).getMediaId());
                                g_Constants.RECENT_IMAGES.remove(index);
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0: 
                try {
                    for (int index = recentActivity.adapter.selectionStates.length - 1; index >= 0; --index ) {
                        if (recentActivity.adapter.selectionStates[index]) {
                            File file = new File(g_Constants.RECENT_IMAGES.get(index).getMediaPath());
                            // The copy goes into the same folder as the original, under a
                            // 30-character random name.
                            String str = file.getParent() + File.separator + new g_RandomStringGenerator(30).nextString();
                            File file2 = new File(str);
                            // The original is deleted only after the copy reports success and
                            // exists on disk, so a failed copy leaves the original untouched.
                            if (g_AppUtils.copyFileToOther(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {
                                if (g_AppUtils.deleteFile(recentActivity, g_Constants.RECENT_IMAGES.get(index))) {
                                    // Both database calls read the entry before it is removed from
                                    // RECENT_IMAGES, so this order must be kept.
                                    dbHelper.addToPrivate(g_Constants.RECENT_IMAGES.get(index), file2.getAbsolutePath());
                                    dbHelper.removeFromFavorite(g_Constants.RECENT_IMAGES.get(index).getMediaId());
                                    g_Constants.RECENT_IMAGES.remove(index);
                                } else {
                                    // If the original could not be deleted, the copy is removed so
                                    // the image is not left in two places.
                                    file2.delete();
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }    

    public final void finishTask(Void avoid) {
        int i = mode;
        RecentActivity recentActivity = activity;
        switch (i) {
            default:
                super.onPostExecute(avoid);
                dbHelper.close();
                // Ends the selection mode if one is still active.
                if (recentActivity.actionMode != null) {
                    recentActivity.actionMode.finish();
                }
                // Album and timeline screens are refreshed only when their static instances exist,
                // since files and RECENT_IMAGES changed in the background.
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                // Redraws the list after entries were removed from RECENT_IMAGES.
                recentActivity.adapter.notifyDataSetChanged();
                g_DialogDismiss.dismissWithCheck(progressDialog);
                Glob.showtoast(recentActivity, recentActivity.getResources().getString(R.string.toast_add_bin));
                return;

            case 0:
                super.onPostExecute(avoid);
                dbHelper.close();
                if (recentActivity.actionMode != null) {
                    recentActivity.actionMode.finish();
                }
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                recentActivity.adapter.notifyDataSetChanged();
                g_DialogDismiss.dismissWithCheck(progressDialog);
                Glob.showtoast(recentActivity, recentActivity.getResources().getString(R.string.toast_added_private));
                // In mode 0 the screen closes once no recent images remain.
                if (g_Constants.RECENT_IMAGES.size() <= 0) {
                    recentActivity.finish();
                    return;
                }
                return;
        }
    }    
    
}
