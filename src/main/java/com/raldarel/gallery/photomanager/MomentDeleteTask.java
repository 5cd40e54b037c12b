package com.raldarel.gallery.photomanager;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

import java.util.ArrayList;

/**
 * Deletes the moments in TimeLineFragment.selectedItems. From API 30 it asks the system to move
 * them to the bin (the result comes back under Glob.REQUEST_CODE_DELETE and onActivityResult
 * updates the list); below 30 each file is kept as a ".trashed_" copy and deleted here, and the
 * timeline is updated when done.
 */
public final class MomentDeleteTask extends AsyncTask<Void, Void, ArrayList<superCustomMedia>> {
    public final TimeLineFragment fragment;

    public MomentDeleteTask(TimeLineFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<superCustomMedia> doInBackground(Void... voids) {
        ArrayList<superCustomMedia> deleted = new ArrayList<>();
        // From API 30 nothing is deleted here: the empty list goes to onPostExecute, which hands
        // the selection to the system instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return deleted;
        }
        // The loop runs over a copy, so other changes to selectedItems while files are deleted
        // don't break it.
        for (superCustomMedia media : new ArrayList<>(TimeLineFragment.selectedItems)) {
            // Only moments the helper reports as deleted are returned, so one that failed stays in
            // the timeline and its favourite entry is kept.
            if (g_AppUtils.deleteFile_Below(fragment.getActivity(), media)) {
                deleted.add(media);
            }
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(ArrayList<superCustomMedia> deleted) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system's confirmation is shown by the activity; its result removes the items.
            g_AppUtils.deleteFileAbove(fragment.getActivity(), TimeLineFragment.selectedItems);
            return;
        }
        // This runs on the main thread, where the shared MOMENT_LIST and the favourites table are
        // changed.
        for (superCustomMedia media : deleted) {
            fragment.dbHelper.removeFromFavorite(media.getMediaId());
            g_Constants.MOMENT_LIST.remove(media);
        }
        // The fragment may be detached by the time the task ends, and getResources would then
        // throw.
        if (fragment.isAdded()) {
            Glob.showtoast(fragment.getActivity(), fragment.getResources().getString(R.string.toast_add_bin));
        }
        // With no moments left, MainActivity's frame layout is hidden.
        if (g_Constants.MOMENT_LIST.size() == 0) {
            MainActivity.frameLayout.setVisibility(View.GONE);
        }
        fragment.refreshData();
    }
}
