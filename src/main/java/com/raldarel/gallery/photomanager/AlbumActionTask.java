/*
 * Runs one album-wide action on a background thread for the video album screen: it either moves
 * every video of the chosen album into private storage or deletes them. onPreExecute opens the
 * database helper and shows a progress dialog. doInBackground passes the album to runAlbumAction,
 * which walks the shared VIDEO_ALBUM_LIST and updates the database. onPostExecute passes the
 * result to finishAlbumAction, which dismisses the dialog, reports the outcome and refreshes the
 * adapter. Start the task through execute so the helper exists before the background step uses it.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;

public final class AlbumActionTask extends AsyncTask {
    public final VideoAlbumAdapter adapter;
    /**
     * Created in onPreExecute, so it is null until the task has been started through execute.
     */
    public g_DBHelper dbHelper;
    /**
     * 0 moves the album's videos to private storage; any other value deletes them.
     */
    public int mode;
    public Dialog progressDialog;

    /**
     * Selects mode 0, moving the album's videos to private storage.
     */
    public AlbumActionTask(final VideoAlbumAdapter videoalbumadapter) {
        this(videoalbumadapter, 0);
    }

    /**
     * The object argument is ignored; this constructor only selects mode 1, deletion.
     */
    public AlbumActionTask(final VideoAlbumAdapter videoalbumadapter, final Object object) {
        this(videoalbumadapter, 1);
    }

    public AlbumActionTask(final VideoAlbumAdapter adapter, final int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    /**
     * Returns "success" when the work finishes, or null if any exception escapes, which makes
     * finishAlbumAction skip the adapter refresh. Only array[0] is read, so at least one album
     * must be passed.
     */
    public final String runAlbumAction(final superAlbum... array) {
        switch (mode) {
            default:
                try {
                    // From Android R on, deletion is one call over the adapter's videoList, with
                    // the album kept in Glob.d_path; this path returns success unless that call
                    // throws.
                    Glob.d_path = array[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        g_AppUtils.deleteFileAbove(this.adapter.activity, VideoAlbumAdapter.videoList);
                        return "success";
                    } else {
                        final int size1 = g_Constants.VIDEO_ALBUM_LIST.size();
                        // Walking from the end means remove(j) only shifts entries already
                        // checked. With five items, removing index 3 moves index 4, which was
                        // visited first.
                        for (int j = -1 + size1; j >= 0; --j) {
                            // Favorites and the list entry change only after the file delete
                            // succeeds, so a file that fails to delete stays listed.
                            if (g_Constants.VIDEO_ALBUM_LIST.get(j).getMediaBucketId().equals(array[0].getMediaBucketId()) && g_AppUtils.deleteFile_Below(this.adapter.activity, g_Constants.VIDEO_ALBUM_LIST.get(j))) {
                                dbHelper.removeFromFavorite(g_Constants.VIDEO_ALBUM_LIST.get(j).getMediaId());
                                g_Constants.VIDEO_ALBUM_LIST.remove(j);
                            }
                        }
                        // The album is dropped from VideoList even if some of its files could not
                        // be deleted.
                        g_Constants.VideoList.remove(array[0]);
                    }
                    return "success";
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            case 0:
                try {
                    // The pre-decrement starts at size - 1, so 3 items give 2, 1, 0, and the
                    // backward walk keeps remove(size2) from skipping entries.
                    for (int size2 = g_Constants.VIDEO_ALBUM_LIST.size(); --size2 >= 0; ) {
                        if (g_Constants.VIDEO_ALBUM_LIST.get(size2).getMediaBucketId().equals(array[0].getMediaBucketId())) {
                            File file = new File(g_Constants.VIDEO_ALBUM_LIST.get(size2).getMediaPath());
                            // The copy gets a random 30-character name in the same folder, with no
                            // extension.
                            String s2 = file.getParent() + File.separator + new g_RandomStringGenerator(30).nextString();
                            File file2 = new File(s2);
                            if (g_AppUtils.copyFileToOther(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {
                                // The original is deleted only after the copy is confirmed to
                                // exist. If that delete fails, the copy is removed so the video is
                                // not left in two places.
                                if (g_AppUtils.deleteFile(adapter.activity, g_Constants.VIDEO_ALBUM_LIST.get(size2))) {
                                    // The private record stores the copy's new path, and the entry
                                    // then leaves favorites and the shared list.
                                    dbHelper.addToPrivate(g_Constants.VIDEO_ALBUM_LIST.get(size2), file2.getAbsolutePath());
                                    dbHelper.removeFromFavorite(g_Constants.VIDEO_ALBUM_LIST.get(size2).getMediaId());
                                    g_Constants.VIDEO_ALBUM_LIST.remove(size2);
                                } else {
                                    file2.delete();
                                }
                            }
                        }
                    }
                    g_Constants.VideoList.remove(array[0]);
                    return "success";
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return null;
                }
        }
    }

    public final void finishAlbumAction(final String s) {
        switch (mode) {
            default:
                super.onPostExecute(s);
                g_DialogDismiss.dismissWithCheck(progressDialog);
                // The toast, helper close and timeline refresh happen only below R; on newer
                // versions this branch only dismisses the dialog and refreshes the adapter.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                    Glob.showtoast(this.adapter.activity, this.adapter.activity.getResources().getString(R.string.toast_add_bin));
                    dbHelper.close();
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null) {
                        timeLineFragment.refreshData();
                    }
                }
                if (s != null && s.equals("success")) {
                    adapter.notifyDataSetChanged();
                }
                return;
            case 0:
                super.onPostExecute(s);
                g_DialogDismiss.dismissWithCheck(progressDialog);
                try {
                    dbHelper.close();
                    if (s != null && s.equals("success")) {
                        adapter.notifyDataSetChanged();
                        Glob.showtoast(adapter.activity, adapter.activity.getResources().getString(R.string.toast_added_private));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (mode) {
            default:
                // The cast needs the params array to be a superAlbum[] at runtime; a plain
                // Object[] throws ClassCastException.
                return this.runAlbumAction((superAlbum[]) array);
            case 0:
                return this.runAlbumAction((superAlbum[]) array);
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        switch (mode) {
            default:
                this.finishAlbumAction((String) o);
                break;
            case 0:
                finishAlbumAction((String) o);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            default:
                super.onPreExecute();
                this.dbHelper = new g_DBHelper(this.adapter.activity);
                (this.progressDialog = new Dialog(this.adapter.activity)).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
                this.progressDialog.setContentView(R.layout.dialog_progress);
                // Not cancelable, so the dialog stays up while files are being changed.
                this.progressDialog.setCancelable(false);
                (this.progressDialog).show();
                AppOpenManagerAds.check_ShowingAd = true;
                // The deletion branch tags its dismiss listener with 14, and the private branch
                // uses 13.
                this.progressDialog.setOnDismissListener(new DialogDismissListener5(this, 14));
                return;
            case 0:
                super.onPreExecute();
                dbHelper = new g_DBHelper(adapter.activity);
                (progressDialog = new Dialog(adapter.activity)).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.setCancelable(false);
                (progressDialog).show();
                AppOpenManagerAds.check_ShowingAd = true;
                this.progressDialog.setOnDismissListener(new DialogDismissListener5(this, 13));
        }
    }
}
