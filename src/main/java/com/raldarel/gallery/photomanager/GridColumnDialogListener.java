/*
 * Handles clicks on the grid column dialog's buttons and works on the MainActivity held by the
 * PopupMenuClickListener. Kind 0 sets the activity's gridColumn to 3 and closes the dialog without
 * saving. Any other kind closes the dialog and stores the current gridColumn under the
 * "GridColumn" preference. It then asks each live timeline, album and video album fragment
 * instance to reload.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class GridColumnDialogListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;
    public final PopupMenuClickListener activityRef;


    public GridColumnDialogListener(PopupMenuClickListener activityRef, Dialog dialog, int kind) {
        this.kind = kind;
        this.activityRef = activityRef;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activityRef.activity.gridColumn = 3;
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
            default:
                g_DialogDismiss.dismissWithCheck(dialog);
                dialog.dismiss();
                MainActivity activity = activityRef.activity;
                int columns = activity.gridColumn;
                // Values 2, 3 and 4 are saved as given; any other value, such as 1 or 6, is saved
                // as "5".
                switch (columns) {
                    case 2:
                        g_SharedPref.setSharedPrefData(activity, "GridColumn", "2");
                        break;
                    case 3:
                        g_SharedPref.setSharedPrefData(activity.self, "GridColumn", "3");
                        break;
                    case 4:
                        g_SharedPref.setSharedPrefData(activity, "GridColumn", "4");
                        break;
                    default:
                        g_SharedPref.setSharedPrefData(activity, "GridColumn", "5");
                        break;
                }

                // Each fragment's static instance may be null, so only present fragments reload;
                // exceptions thrown while reloading are ignored and never reach the caller of
                // onClick.
                try {
                    TimeLineFragment timeLineFragment = TimeLineFragment.instance;
                    if (timeLineFragment != null)
                        timeLineFragment.refreshData();
                    AlbumFragment albumFragment = AlbumFragment.instance;
                    if (albumFragment != null)
                        albumFragment.loadAlbums();
                    VideoAlbumFragment videoAlbumFragment = VideoAlbumFragment.instance;
                    if (videoAlbumFragment != null)
                        videoAlbumFragment.fetchVideos();
                } catch (Exception ignored) {
                }
        }
    }
}
