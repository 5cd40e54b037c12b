/*
 * Moves the videos selected in a VideoItemActivity on a background thread while a non-cancelable
 * progress dialog is shown. For each selected index of g_Constants.VIDEO_LIST it copies the file,
 * deletes the original through g_AppUtils, updates the g_DBHelper records and removes the list
 * entry. onPostExecute then closes the database, dismisses the dialog, ends the action mode and
 * refreshes the screen. The adapter's selectionStates array and VIDEO_LIST are read at the same
 * index, so the two must line up.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;

// Mode 0 moves the selected videos into the private area, any other mode moves them to another folder.
public final class VideoMoveTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    public Dialog progressDialog;
    /**
     * Opened in onPreExecute, used in doInBackground and closed in onPostExecute, so it lives for
     * a single run.
     */
    public g_DBHelper dbHelper;
    public final VideoItemActivity activity;
    public int mode;

    @Override
    public final void onPreExecute() {

        // Both branches build the same dialog and differ only in the dismiss listener attached at
        // the end.
        switch (mode) {
            case 0:
                super.onPreExecute();
                dbHelper = new g_DBHelper(activity.self);

                progressDialog = new Dialog(activity.self);
                progressDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());

                progressDialog.setContentView(R.layout.dialog_progress);

                progressDialog.setCancelable(false);
                progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;

                progressDialog.setOnDismissListener(new DialogDismissListener2(this, 29));
                break;
            default:
                super.onPreExecute();
                dbHelper = new g_DBHelper(activity.self);

                progressDialog = new Dialog(activity.self);
                progressDialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());

                progressDialog.setContentView(R.layout.dialog_progress);

                progressDialog.setCancelable(false);
                progressDialog.show();
                AppOpenManagerAds.check_ShowingAd = true;


                progressDialog.setOnDismissListener(new DialogDismissListener5(this, 3));
        }
    }

    /**
     * Selects mode 0, the move into the private area.
     */
    public VideoMoveTask(VideoItemActivity activity) {

        this.mode = 0;
        this.activity = activity;

    }

    public VideoMoveTask(VideoItemActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    /**
     * The extra argument is ignored; this constructor only selects mode 1.
     */
    public VideoMoveTask(VideoItemActivity activity, Object obj) {

        this.mode = 1;
        this.activity = activity;

    }

    @Override
    public final Void doInBackground(Void... params) {
        // Both branches call processVideos, which switches on mode itself.
        switch (mode) {
            case 0:
                processVideos();
                break;
            default:

                processVideos();
        }

        return null;
    }

    public final void processVideos() {
        switch (mode) {
            case 0:
                try {
                    int size = activity.adapter.selectionStates.length;
                    // Indices are walked from last to first so that removing an entry from
                    // VIDEO_LIST does not shift the ones still to be visited. For example, with
                    // entries 0 to 4 and entries 1 and 3 selected, entry 3 is removed first and
                    // index 1 still points at the same video.
                    while (--size >= 0) {
                        if (activity.adapter.selectionStates[size]) {
                            File masterFile = new File(g_Constants.VIDEO_LIST.get(size).getMediaPath());
                            // The copy goes beside the original under a 30-character random name.
                            File copiedFile = new File(masterFile.getParent() + File.separator + new g_RandomStringGenerator(30).nextString());
                            boolean moved = g_AppUtils.copyFileToOther(masterFile.getAbsolutePath(), copiedFile.getAbsolutePath());
                            if (moved) {
                                if (copiedFile.exists()) {
                                    // The original is deleted only after the copy exists; if that
                                    // deletion fails, the copy is deleted so the video is not kept
                                    // twice.
                                    if (g_AppUtils.deleteFile(activity.self, g_Constants.VIDEO_LIST.get(size))) {
                                        // The private record stores the copy's path, and the
                                        // favorite entry is dropped by media id.
                                        dbHelper.addToPrivate(g_Constants.VIDEO_LIST.get(size), copiedFile.getAbsolutePath());
                                        dbHelper.removeFromFavorite(g_Constants.VIDEO_LIST.get(size).getMediaId());
                                        g_Constants.VIDEO_LIST.remove(size);
                                    } else {
                                        copiedFile.delete();
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            default:

                try {
                    int size2 = activity.adapter.selectionStates.length;
                    for (int i = size2 - 1; i >= 0; i--) {
                        if (activity.adapter.selectionStates[i]) {
                            File[] files = {new File(g_Constants.VIDEO_LIST.get(i).getMediaPath())};
                            // The destination keeps the file name and places it in the directory
                            // given by activity.sortKey.
                            File copied = new File(activity.sortKey, files[0].getName());
                            // When the destination is the same path as the source, the item is
                            // left untouched.
                            if (!copied.getAbsolutePath().equals(files[0].getAbsolutePath())) {
                                boolean moved = g_AppUtils.copyFileToOther(files[0].getAbsolutePath(), copied.getAbsolutePath());
                                if (moved) {
                                    if (copied.exists()) {
                                        final File copiedProxy = copied;
                                        VideoItemActivity context = activity.self;
                                        // The media store is told about the new file before the
                                        // original is deleted.
                                        g_AppUtils.refreshMediaStore(context, copiedProxy);
                                        // If deletion fails, the copy stays in the target folder
                                        // and the list entry is kept.
                                        if (g_AppUtils.deleteFile(context, g_Constants.VIDEO_LIST.get(i))) {
                                            dbHelper.removeFromFavorite(g_Constants.VIDEO_LIST.get(i).getMediaId());
                                            g_Constants.VIDEO_LIST.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                        // Set on every iteration, selected or not, so it becomes true whenever the
                        // selection array is non-empty.
                        activity.loadFromCamera = true;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

    @Override
    public final void onPostExecute(Void result) {

        switch (mode) {
            case 0:
                super.onPostExecute(result);

                dbHelper.close();
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                // Refreshes of other screens are wrapped in a try block so that a failure there,
                // such as a null VideoAlbumFragment.adapter, does not stop the rest of the
                // wrap-up.
                try {
                    if (TimeLineFragment.instance != null) {
                        TimeLineFragment.instance.refreshData();
                    }
                    if (VideoAlbumFragment.instance != null) {
                        VideoAlbumFragment.instance.fetchVideos();
                    }
                    VideoAlbumFragment.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                g_DialogDismiss.dismissWithCheck(progressDialog);
                String moveSuccess = activity.getResources().getString(R.string.toast_added_private);
                Glob.showtoast(activity.self, moveSuccess);
                activity.adapter.notifyDataSetChanged();
                activity.checkVideoListOrFinish();
                Glob.camera_click = true;
                // An empty list switches the screen to its no-data view.
                if (g_Constants.VIDEO_LIST.size() == 0) {
                    activity.views.tvNodata.setVisibility(View.VISIBLE);
                    ((ResizableGridView) activity.views.gvAlbumItem).setVisibility(View.GONE);
                }
                break;
            default:

                super.onPostExecute(result);
                dbHelper.close();
                // In this mode the dialog is dismissed before the action mode ends, and no other
                // screens are refreshed.
                g_DialogDismiss.dismissWithCheck(progressDialog);
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                if (g_Constants.VIDEO_LIST.size() == 0) {
                    activity.views.tvNodata.setVisibility(View.VISIBLE);
                    ((ResizableGridView) activity.views.gvAlbumItem).setVisibility(View.GONE);
                }
                String moveSuccessful = activity.getResources().getString(R.string.toast_move_succes);
                Glob.showtoast(activity.self, moveSuccessful);
                activity.checkVideoListOrFinish();
        }
    }
}
