package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;
import java.util.ArrayList;

/**
 * A tap on a folder in a folder picker. Kind 2: the video album screen's copy/move sheet; the
 * selected videos are copied (or, in move mode, moved) into the tapped video album's folder.
 */
public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 1 is a spinner popup row (target the popup, extra the spinner); 2 is the video copy sheet
     * (target VideoItemActivity, extra the sheet's Dialog). Any other kind does nothing.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public FolderItemClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            // A drop-down spinner's popup row: select it on the spinner, report the click, close.
            DropdownSpinnerPopup popup = (DropdownSpinnerPopup) target;
            DropdownSpinner spinner = (DropdownSpinner) extra;
            spinner.setSelection(position);
            // performItemClick runs only when a listener is set; setSelection has already moved
            // the selection.
            if (spinner.getOnItemClickListener() != null) {
                spinner.performItemClick(view, position, popup.adapter.getItemId(position));
            }
            popup.dismiss();
            return;
        }
        if (kind != 2) {
            return;
        }
        VideoItemActivity activity = (VideoItemActivity) target;
        // The sheet closes before the copy or move starts.
        g_DialogDismiss.dismissWithCheck((Dialog) extra);
        // The tapped position indexes VideoList, and the album's folder is that video's parent
        // folder.
        File folder = new File(g_Constants.VideoList.get(position).getMediaPath()).getParentFile();
        copyVideosInto(activity, folder);
    }

    /**
     * Copies the selected videos into folder and reloads; out of copy mode they are moved there by
     * VideoMoveTask (its move mode reads the target folder from sortKey).
     */
    public static void copyVideosInto(VideoItemActivity activity, File folder) {
        if (!activity.isCopyMode) {
            activity.sortKey = folder.getAbsolutePath();
            new VideoMoveTask(activity, null).execute();
            return;
        }
        ArrayList<superCustomMedia> items = new ArrayList<>();
        // The selection is copied into a list first, so the background copies do not walk the
        // adapter's own collection.
        for (Object media : activity.adapter.selectedMedia) {
            items.add((superCustomMedia) media);
        }
        // The copies run off the main thread, one task after another as the app's other file
        // tasks do, and the screen reloads when they are done.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for (superCustomMedia media : items) {
                    g_AppUtils.copyIntoFolder(activity, media.getMediaPath(), folder);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The action mode may already be gone; finishing it ends the selection before the
                // reload.
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                activity.adapter.notifyDataSetChanged();
                activity.checkVideoListOrFinish();
            }
        }.execute();
    }
}
