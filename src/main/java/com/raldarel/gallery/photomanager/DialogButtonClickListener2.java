/*
 * Handles a click in the sort dialog owned by the album toolbar's listener. The dialog is
 * dismissed first. For the confirm button, the sort key chosen from a static field is stored in
 * shared preferences, sortAlbumList re-sorts, and the shared static adapter is set back on the
 * grid and refreshed.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * The album screen's sort dialog: button 0 closes it, button 1 saves the order picked
 * (FolderImageItemActivity.defaultGridColumns 1 to 6: date, name, size, each ascending then
 * descending; anything else date descending), re-sorts the photos and redraws the grid.
 */
public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final ToolbarClickListener owner;
    public final int button;

    public DialogButtonClickListener2(ToolbarClickListener owner, int button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        FolderImageItemActivity activity = owner.activity;
        activity.dialog.dismiss();
        if (button == 0) {
            return;
        }
        String sort;
        // The choice comes from the static defaultGridColumns; case 2 has no label and falls to
        // the default, so 2, 0 or anything above 6 all save DATE_DESC, while for example 4 saves
        // NAME_DESC.
        switch (FolderImageItemActivity.defaultGridColumns) {
            case 1:
                sort = g_SharedPref.DATE_ASC;
                break;
            case 3:
                sort = g_SharedPref.NAME_ASC;
                break;
            case 4:
                sort = g_SharedPref.NAME_DESC;
                break;
            case 5:
                sort = g_SharedPref.SIZE_ASC;
                break;
            case 6:
                sort = g_SharedPref.SIZE_DESC;
                break;
            default:
                sort = g_SharedPref.DATE_DESC;
                break;
        }
        // The order is saved before sortAlbumList runs, since that call is given no sort key of
        // its own.
        g_SharedPref.setAlbumListSort(activity, sort);
        g_AppUtils.sortAlbumList(activity);
        if (FolderImageItemActivity.imageAdapter != null) {
            activity.gridView.setAdapter(FolderImageItemActivity.imageAdapter);
            FolderImageItemActivity.imageAdapter.notifyDataSetChanged();
        }
    }
}
