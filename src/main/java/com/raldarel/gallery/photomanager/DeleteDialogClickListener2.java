package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerShowActivity;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Buttons of the bin viewer's "delete for good" dialog (below API 30): 0 closes it, 1 deletes
 * the trashed file on screen and its media row, then shows the next one (or closes the viewer
 * when the bin is empty).
 */
public final class DeleteDialogClickListener2 implements View.OnClickListener {

    public final RecyclerShowActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DeleteDialogClickListener2(RecyclerShowActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes on either button, before any deletion.
        g_DialogDismiss.dismissWithCheck(this.dialog);
        if (this.kind == 0) {
            return;
        }
        RecyclerShowActivity activity = this.activity;
        // Reread from the pager so the file deleted is the one on screen now, not an older
        // position.
        activity.position = activity.viewPager.getCurrentItem();
        MediaFile file = (MediaFile) activity.mediaFiles.get(activity.position);
        // The list, adapter and toast change only when the bin deletion succeeds; on failure
        // nothing on screen changes.
        if (g_AppUtils.deleteFileBin(activity, file)) {
            activity.mediaFiles.remove(activity.position);
            activity.adapter.notifyDataSetChanged();
            Glob.Restore_click = true;
            Glob.showtoast(activity, activity.getResources().getString(R.string.toast_dele_success));
            // With the last trashed file gone there is nothing left to show, so the viewer closes.
            if (activity.mediaFiles.isEmpty()) {
                activity.finish();
            }
        }
    }
}
