/*
 * Album picker handler for ShowImageActivity. Picking an entry of g_Constants.superAlbumListNew
 * stores that entry's parent folder as the activity's bucketId and starts a background task. Mode
 * 0 starts a TrashMediaTask, and any other mode starts a MediaMoveTask.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

public final class ShowImageItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final ShowImageActivity activity;
    public final Dialog dialog;

    public ShowImageItemClickListener(ShowImageActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
                // In this mode the dialog closes before the task starts; in the other mode it
                // closes after.
                g_DialogDismiss.dismissWithCheck(dialog);
                // bucketId is the parent directory of the chosen media file, and it is null when
                // the path has no parent.
                activity.bucketId = new File(g_Constants.superAlbumListNew.get(position).getMediaPath()).getParent();
                TrashMediaTask trashMediaTask = new TrashMediaTask(activity);
                Void[] trashParams = new Void[0];
                trashMediaTask.execute(trashParams);
                return;
            default:
                activity.bucketId = new File(g_Constants.superAlbumListNew.get(position).getMediaPath()).getParent();
                MediaMoveTask mediaMoveTask = new MediaMoveTask(activity);
                Void[] moveParams = new Void[0];
                mediaMoveTask.execute(moveParams);
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
        }
    }
}
