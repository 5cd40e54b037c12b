/*
 * Runs an album-wide media operation off the UI thread. onPreExecute creates the database helper
 * and shows a non-cancelable progress dialog. doInBackground scans the global
 * g_Constants.PHOTO_ARRAY_LIST and acts on every entry whose bucket id matches the album.
 * onPostExecute then dismisses the dialog, closes the helper and refreshes the owning adapter. The
 * photo list, superAlbumListNew and Glob.dimageItem are shared static state changed from the
 * background thread. The background result is "success", or null when an exception is caught.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_RandomStringGenerator;

import java.io.File;

// Mode 0 moves an album's media to the private list, mode 1 deletes the album's media.
public final class AlbumDeleteTask extends AsyncTask {
    public Dialog progressDialog;
    /**
     * Opened in onPreExecute and closed in finishDelete; deleteAlbum assumes it is already set, so
     * the task is meant to run through execute.
     */
    public g_DBHelper dbHelper;
    public final AlbumListAdapter owner;
    public int mode;

    public AlbumDeleteTask(final AlbumListAdapter owner) {
        this(owner, 0);
    }

    public AlbumDeleteTask(AlbumListAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * The second argument is never read; passing any object just selects mode 1.
     */
    public AlbumDeleteTask(AlbumListAdapter owner, Object deleteMarker) {
        this(owner, 1);
    }

    @Override
    public final void onPreExecute() {
        AlbumListAdapter albumListAdapter = this.owner;
        super.onPreExecute();
        this.dbHelper = new g_DBHelper(albumListAdapter.activity);
        this.progressDialog = new Dialog(albumListAdapter.activity);
        this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
        this.progressDialog.setContentView(R.layout.dialog_progress);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first parameter is used and it must be a superAlbum, otherwise the cast throws
        // here, outside deleteAlbum's try blocks.
        return deleteAlbum((superAlbum) params[0]);
    }

    @Override
    public final void onPostExecute(Object result) {
        finishDelete((String) result);
    }

    /**
     * Only albums[0] is read; an empty argument array makes that access throw inside the try, so
     * the result becomes null.
     */
    public final String deleteAlbum(superAlbum... albums) {
        String res = "success";
        AlbumListAdapter albumListAdapter = this.owner;
        switch (this.mode) {
            case 0:
                try {
                    int index = g_Constants.PHOTO_ARRAY_LIST.size();
                    // Walks from the last index down so remove(index) only shifts entries already
                    // visited; with size 3 it checks 2, 1, 0.
                    while (--index >= 0) {
                        if (g_Constants.PHOTO_ARRAY_LIST.get(index).getMediaBucketId().equals(albums[0].getMediaBucketId())) {
                            File source = new File(g_Constants.PHOTO_ARRAY_LIST.get(index).getMediaPath());
                            String parent = source.getParent();
                            String separator = File.separator;
                            String randomName = new g_RandomStringGenerator(30).nextString();
                            File target = new File(parent + separator + randomName);

                            // copy under a random name in the same folder before removing the original
                            if (g_AppUtils.copyFileToOther(source.getAbsolutePath(), target.getAbsolutePath()) && target.exists()) {
                                // The original is removed only after the copy exists; if removal
                                // fails the copy is deleted again so the file is not left twice.
                                if (g_AppUtils.deleteFile(albumListAdapter.activity, g_Constants.PHOTO_ARRAY_LIST.get(index))) {
                                    // Both database calls read the entry at index, so they run
                                    // before it leaves the list; the private record stores the
                                    // copy's path.
                                    this.dbHelper.addToPrivate(g_Constants.PHOTO_ARRAY_LIST.get(index), target.getAbsolutePath());
                                    this.dbHelper.removeFromFavorite(g_Constants.PHOTO_ARRAY_LIST.get(index).getMediaId());
                                    g_Constants.PHOTO_ARRAY_LIST.remove(index);
                                } else {
                                    target.delete();
                                }
                            }
                        }
                    }
                    // The album is dropped from superAlbumListNew even when some of its files
                    // could not be moved.
                    g_Constants.superAlbumListNew.remove(albums[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    res = null;
                }
                return res;
            default:
                try {
                    // From API 30 (R) on, the whole deletion is handed to deleteFileAbove with
                    // AlbumListAdapter.cachedAlbums, and neither global list is changed here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        g_AppUtils.deleteFileAbove(albumListAdapter.activity, AlbumListAdapter.cachedAlbums);
                    } else {
                        int index = g_Constants.PHOTO_ARRAY_LIST.size();
                        while (--index >= 0) {
                            // The bucket test comes first, so deleteFile_Below only runs for this
                            // album's entries; an entry stays in the list when its deletion fails.
                            if (g_Constants.PHOTO_ARRAY_LIST.get(index).getMediaBucketId().equals(albums[0].getMediaBucketId())
                                    && g_AppUtils.deleteFile_Below(albumListAdapter.activity, g_Constants.PHOTO_ARRAY_LIST.get(index))) {
                                this.dbHelper.removeFromFavorite(g_Constants.PHOTO_ARRAY_LIST.get(index).getMediaId());
                                g_Constants.PHOTO_ARRAY_LIST.remove(index);
                            }
                        }
                        g_Constants.superAlbumListNew.remove(albums[0]);
                    }
                    Glob.dimageItem = albums[0];
                } catch (Exception e) {
                    e.printStackTrace();
                    res = null;
                }
                return res;
        }
    }

    public final void finishDelete(String result) {
        AlbumListAdapter albumListAdapter = this.owner;
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                try {
                    this.dbHelper.close();
                    // A null result from a caught exception skips the refresh and toast, but the
                    // dialog has already been dismissed.
                    if (result != null && result.equals("success")) {
                        albumListAdapter.notifyDataSetChanged();
                        Context context = albumListAdapter.activity;
                        Glob.showtoast(context, context.getResources().getString(R.string.toast_added_private));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                super.onPostExecute(result);
                g_DialogDismiss.dismissWithCheck(this.progressDialog);
                // Below API 30 the toast, adapter refresh and timeline reload run without checking
                // result; from API 30 on only the dialog and helper are handled here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    this.dbHelper.close();
                    Glob.showtoast(albumListAdapter.activity, albumListAdapter.activity.getResources().getString(R.string.toast_add_bin));
                    albumListAdapter.notifyDataSetChanged();
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null) {
                        timeLineFragment.refreshData();
                    }
                }

                try {
                    this.dbHelper.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

}
