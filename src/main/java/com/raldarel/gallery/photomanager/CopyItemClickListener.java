package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.io.File;
import java.util.ArrayList;

/**
 * A tap on an album in the timeline's "move to" (kind 0) or "copy to" (kind 1) sheet: each
 * moment in TimeLineFragment.selectedItems (taken when the sheet opened) is copied into that album's folder (a moved one is then deleted), the media
 * store is told of the new files and the timeline reloads.
 */
public final class CopyItemClickListener implements AdapterView.OnItemClickListener {
    public final TimeLineFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public CopyItemClickListener(TimeLineFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes g_Constants.superAlbumListNew, and the album is the folder holding its
        // listed media file.
        File folder = new File(g_Constants.superAlbumListNew.get(position).getMediaPath()).getParentFile();
        // Kind 0 moves; any other kind copies.
        copyInto(fragment, folder, kind == 0);
        // Dismissed at once, while the copy goes on in the background.
        dialog.dismiss();
    }

    /** Copies (or moves) the selected moments into folder and reloads the timeline. */
    public static void copyInto(TimeLineFragment fragment, File folder, boolean move) {
        // A snapshot, so selection changes made while copying don't alter the batch.
        ArrayList<superCustomMedia> items = new ArrayList<>(TimeLineFragment.selectedItems);
        Activity activity = fragment.getActivity();
        // The copies run off the main thread, as the video album screen's do, and the timeline
        // reloads when they are done.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for (superCustomMedia media : items) {
                    // A source is deleted only after its copy succeeded, so a failed move keeps
                    // the original.
                    if (g_AppUtils.copyIntoFolder(activity, media.getMediaPath(), folder) && move) {
                        g_AppUtils.deleteFile(activity, media);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread: it clears the selection, ends the action mode and marks
                // the data for reload.
                TimeLineFragment.momentAdapter.clearSelection();
                if (TimeLineFragment.actionMode != null) {
                    TimeLineFragment.actionMode.finish();
                    TimeLineFragment.actionMode = null;
                }
                Glob.setdata = true;
                fragment.refreshData();
            }
        }.execute();
    }
}
