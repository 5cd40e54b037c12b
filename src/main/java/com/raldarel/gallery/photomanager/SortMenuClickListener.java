/*
 * Handles a click on one entry of a sort menu owned by a ToolbarClickListener2, where the option
 * index fixed at construction decides whether the click only records a choice or applies a sort.
 * Applying maps the activity's sortOption to a stored sort preference and re-sorts the video album
 * list. It then reattaches the adapter to the grid and notifies it so the view redraws.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class SortMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; 0 is the only value with its own branch, and all others share the
     * default branch.
     */
    public final int option;
    public final ToolbarClickListener2 owner;

    public SortMenuClickListener(ToolbarClickListener2 owner, int option) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int option = this.option;
        ToolbarClickListener2 owner = this.owner;

        // Option 0 only sets sortOption to 2 and closes the dialog. Every other option applies
        // a sort chosen by the current sortOption.
        switch (option) {
            case 0:
                // This is a static field, so the value set here is what later clicks read as
                // mainActivity.sortOption, which selects DATE_DESC.
                VideoItemActivity.sortOption = 2;
                VideoItemActivity activity = owner.activity;
                activity.copyMoveDialog.dismiss();
                return;
            default:
                VideoItemActivity mainActivity = owner.activity;
                // The dialog is dismissed before any check, so it closes even when no sort is
                // applied.
                mainActivity.copyMoveDialog.dismiss();
                // Sorting is skipped when the adapter or grid is null, which leaves the stored
                // preference unchanged.
                if (mainActivity.adapter != null && ((ResizableGridView)mainActivity.views.gvAlbumItem) != null) {
                    if (mainActivity.sortOption == 1) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.DATE_ASC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else if (mainActivity.sortOption == 2) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.DATE_DESC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else if (mainActivity.sortOption == 3) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.NAME_ASC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else if (mainActivity.sortOption == 4) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.NAME_DESC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else if (mainActivity.sortOption == 5) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.SIZE_ASC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else if (mainActivity.sortOption == 6) {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.SIZE_DESC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    } else {
                        g_SharedPref.setVideoAlbumListSort(mainActivity, g_SharedPref.DATE_DESC);
                        g_AppUtils.sortVideoAlbumList(mainActivity);
                    }
                    ((ResizableGridView)mainActivity.views.gvAlbumItem).setAdapter(mainActivity.adapter);
                    mainActivity.adapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
