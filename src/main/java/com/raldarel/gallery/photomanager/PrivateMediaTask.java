/*
 * Deletes or restores the private media the user selected in PrivateScreenActivity as an
 * AsyncTask. onPreExecute opens a g_DBHelper and shows a progress dialog. doInBackground runs
 * performFileOperation, which walks the adapter's selection flags against activity.selectedItems
 * by index. onPostExecute hands the string result to handleResult, which updates the screen.
 * selectionStates and selectedItems must keep matching indexes for the whole run, since the
 * background loop reads one and removes from the other.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMediaPrivate;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

public final class PrivateMediaTask extends AsyncTask {
    /**
     * Set by the constructor: the one-argument form gives 0, the Object form gives 1, and the int
     * form takes any value.
     */
    public int operation;
    public final PrivateScreenActivity activity;
    /**
     * Created and shown in onPreExecute, dismissed in handleResult.
     */
    public Dialog progressDialog;
    /**
     * Exists only between onPreExecute, which opens it, and handleResult, which closes it.
     */
    public g_DBHelper dbHelper;

    // Operation 0 deletes the selected private files, any other value restores them to their original paths.
    public final String performFileOperation() {
        // Returned whenever the loop finishes, even if some single files failed; handleResult
        // compares it case-insensitively.
        final String s = "success";
        switch (operation) {
            case 0:
                try {
                    int next;
                    // The loop walks from the last index down so that selectedItems.remove(index)
                    // does not shift items that have not been visited yet. selectionStates and
                    // selectedItems must stay the same length and in the same order.
                    for (int length = activity.mediaAdapter.selectionStates.length, index = length - 1; -1 < index; index = next - 1) {
                        // By the end of each pass, next always equals index, so the update step
                        // moves exactly one position down.
                        next = index;
                        // Example: states [true, false, true] over three items. Index 2 is deleted
                        // and removed, index 1 is skipped, index 0 is deleted and removed, leaving
                        // selectedItems with only the original middle item.
                        if (activity.mediaAdapter.selectionStates[index]) {
                            try {
                                final superCustomMediaPrivate media = activity.selectedItems.get(index);
                                // The database row and the list entry are removed only when the
                                // file deletion reports success; a failed deletion leaves the item
                                // in selectedItems.
                                if (g_AppUtils.deletePrivateFile(this.activity, media)) {
                                    dbHelper.removeFromPrivate(media.getMediaId());
                                    activity.selectedItems.remove(index);
                                }
                                next = index;
                            } catch (final SQLiteConstraintException ex) {
                                ex.printStackTrace();
                                next = index;
                            }
                        }
                    }
                } catch (final Exception ex2) {
                    ex2.printStackTrace();
                    return null;
                }
                return s;
            default:
                try {
                    final int length2 = activity.mediaAdapter.selectionStates.length;
                    int index = length2 - 1;
                    while (-1 < index) {
                        int current = index;
                        if (activity.mediaAdapter.selectionStates[index]) {
                            try {
                                final superCustomMediaPrivate media = activity.selectedItems.get(index);
                                // The copy runs from getMediaNewPath to getMediaPath, so the
                                // second path is the destination.
                                final File file = new File(media.getMediaNewPath());
                                final File file2 = new File(media.getMediaPath());
                                // The restore counts only if the copy reports success and the
                                // destination exists afterward. Otherwise the private file, its
                                // record and the list entry all stay as they were.
                                if (g_AppUtils.copyFileToOther(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {
                                    // The record is removed and the media store refreshed for the
                                    // restored file before the private copy is deleted, so the
                                    // private file goes only once a copy sits at the original
                                    // path.
                                    dbHelper.removeFromPrivate(media.getMediaId());
                                    g_AppUtils.refreshMediaStore(this.activity, file2);
                                    g_AppUtils.deletePrivateFile(this.activity, media);
                                    activity.selectedItems.remove(index);
                                    final SQLiteDatabase database = activity.dbHolder.database;
                                    final int schemaVersion = DatabaseConfig.state;
                                    // Takes the "hidden_" mark off the place_media row of the
                                    // restored path. Only the first match is changed.
                                    final Cursor rawQuery = database.rawQuery("select * from place_media where path = ?", new String[]{file2.getAbsolutePath()});
                                    // With no matching row, nothing is updated and the cursor is
                                    // simply closed.
                                    if (rawQuery.getCount() > 0) {
                                        rawQuery.moveToFirst();
                                        activity.dbHolder.updateMediaType(rawQuery.getString(rawQuery.getColumnIndex("id")), rawQuery.getString(rawQuery.getColumnIndex("type")));
                                    }
                                    rawQuery.close();
                                }
                                current = index;
                            } catch (final SQLiteConstraintException ex3) {
                                ex3.printStackTrace();
                                current = index;
                            }
                        }
                        // current always equals index here, so each pass steps down by one, as in
                        // the delete loop.
                        index = current - 1;
                    }
                } catch (final Exception ex4) {
                    // Returning null makes handleResult skip its success handling, while the
                    // dialog is still dismissed.
                    ex4.printStackTrace();
                    return null;
                }
                return s;
        }
    }

    /**
     * Defaults to operation 0, the delete path.
     */
    public PrivateMediaTask(final PrivateScreenActivity activity) {
        this(activity, 0);
    }

    public PrivateMediaTask(final PrivateScreenActivity activity, final int operation) {
        super();
        this.operation = operation;
        this.activity = activity;
    }

    /**
     * The Object argument is ignored; this form only selects operation 1, the restore path.
     */
    public PrivateMediaTask(final PrivateScreenActivity activity, final Object o) {
        this(activity, 1);
    }

    /**
     * The database helper is closed, the action mode finished and the dialog dismissed on every
     * outcome.
     */
    public final void handleResult(String s) {
        switch (operation) {
            case 0:
                // Calls AsyncTask's own onPostExecute directly, since this class's override routes
                // here.
                super.onPostExecute(s);
                dbHelper.close();
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                g_DialogDismiss.dismissWithCheck(progressDialog);
                // A null result from a failed run makes equalsIgnoreCase return false, so the
                // layout update and toast are skipped.
                if ("success".equalsIgnoreCase(s)) {
                    try {
                        // An empty list hides addLayout and shows layoutC. Otherwise the adapter
                        // is refreshed so removed rows disappear.
                        if (activity.selectedItems.size() <= 0) {
                            activity.addLayout.setVisibility(View.GONE);
                            activity.views.layoutC.setVisibility(View.VISIBLE);
                        } else if (activity.mediaAdapter != null) {
                            activity.addLayout.setVisibility(View.VISIBLE);
                            activity.mediaAdapter.notifyDataSetChanged();
                        }
                        s = activity.getResources().getString(R.string.toast_dele_success);
                        Glob.showtoast(activity, s);
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                super.onPostExecute(s);
                dbHelper.close();
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                g_DialogDismiss.dismissWithCheck(progressDialog);
                if ("success".equalsIgnoreCase(s)) {
                    try {
                        if (activity.selectedItems.size() <= 0) {
                            activity.addLayout.setVisibility(View.GONE);
                            activity.views.layoutC.setVisibility(View.VISIBLE);
                        } else if (activity.mediaAdapter != null) {
                            // Unlike the delete branch, this branch refreshes the adapter without
                            // changing addLayout's visibility.
                            activity.mediaAdapter.notifyDataSetChanged();
                        }
                        Glob.showtoast(activity, activity.getResources().getString(R.string.toast_remove_privet));
                        // Glob.save_status is set here, after a successful restore, but not in the
                        // delete branch.
                        Glob.save_status = true;
                    } catch (final Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        // Runs on the background thread; its String or null becomes the argument to onPostExecute.
        return performFileOperation();
    }

    @Override
    public final void onPostExecute(final Object o) {
        // The cast holds because doInBackground only ever returns a String or null.
        handleResult((String) o);
    }

    @Override
    public final void onPreExecute() {
        // Both branches do the same setup: they open the database helper on the UI thread and show
        // a transparent, wrap-content progress dialog that the back key cannot dismiss.
        switch (operation) {
            case 0:
                super.onPreExecute();
                dbHelper = new g_DBHelper(activity);
                (progressDialog = new Dialog(activity)).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.setCancelable(false);
                progressDialog.show();
                break;
            default:
                super.onPreExecute();
                dbHelper = new g_DBHelper(activity);
                (progressDialog = new Dialog(activity)).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils2.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
                progressDialog.setContentView(R.layout.dialog_progress);
                progressDialog.setCancelable(false);
                progressDialog.show();
                break;
        }
    }
}
