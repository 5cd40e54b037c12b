/*
 * Handles a tap on a recycler-bin dialog button, with actionType choosing the action and the
 * dialog dismissed in every branch. Type 0 only dismisses. Type 1 starts a RecyclerBinLoadTask on
 * the activity held in the handler's second field. Type 2 clears the shared adapter's selection
 * and ends the action mode. Any other value first copies the adapter's whole mediaList into the
 * activity's selectedFiles and then starts the task.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class RecyclerBinDialogClickListener implements View.OnClickListener {
    public final BinMenuHandler activity;
    public final int actionType;
    public final Dialog dialog;

    public RecyclerBinDialogClickListener(BinMenuHandler recyclerBinActivity, Dialog dialog, int i) {
        this.actionType = i;
        this.activity = recyclerBinActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BinMenuHandler binMenuHandler = this.activity;
        switch (this.actionType) {
            case 0:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
            case 1:
                // The dialog is dismissed before the task starts.
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new RecyclerBinLoadTask((RecyclerBinActivity) binMenuHandler.second).execute(new Void[0]);
                return;
            case 2:
                RecyclerBinActivity.adapter.clearSelection();
                androidx.appcompat.view.ActionMode adapter2 = RecyclerBinActivity.actionMode;
                if (adapter2 != null) {
                    // The mode is finished before the static field is set to null, so later code
                    // can read null as meaning no action mode is active.
                    adapter2.finish();
                    RecyclerBinActivity.actionMode = null;
                }
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
            default:
                RecyclerBinActivity recyclerBinActivity = (RecyclerBinActivity) binMenuHandler.second;
                // Clearing before addAll leaves selectedFiles holding exactly the adapter's
                // current list, with no entries left over from an earlier selection.
                recyclerBinActivity.selectedFiles.clear();
                recyclerBinActivity.selectedFiles.addAll(RecyclerBinActivity.adapter.mediaList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    new RecyclerBinLoadTask((RecyclerBinActivity) binMenuHandler.second).execute(new Void[0]);
                } else {
                    new RecyclerBinLoadTask((RecyclerBinActivity) binMenuHandler.second).execute(new Void[0]);
                }
                g_DialogDismiss.dismissWithCheck(this.dialog);
                RecyclerBinActivity.actionMode = null;
                return;
        }
    }
}
