package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Click handler for the recycle bin dialog; action 0 clears the selection, any other value acts on
 * the selected paths.
 */
public final class DialogClickListener implements View.OnClickListener {
    public DialogClickListener(RecyclerBinHolder owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {

        switch (action) {


            default:
                // Copies the selected paths into the activity's list before the load task starts,
                // so the task sees a snapshot.
                owner.activity.selectedFiles.clear();
                owner.activity.selectedFiles.addAll(RecyclerBinActivity.selectionStore.getSelectedPaths());
                if (Build.VERSION.SDK_INT >= 30) {
                    new RecyclerBinLoadTask(owner.activity).execute(new Void[0]);
                } else {
                    new RecyclerBinLoadTask(owner.activity).execute(new Void[0]);
                }
                g_DialogDismiss.dismissWithCheck(dialog);

                break;

            case 0:
                // Every flag is reset before clear(), so the flag array and the store's other
                // state both end empty.
                for (int i = 0; i < RecyclerBinActivity.selectionStore.selected.length; i++) {
                    RecyclerBinActivity.selectionStore.selected[i] = false;
                }
                RecyclerBinActivity.selectionStore.clear();
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
        }

    }

    public final int action;
    public final RecyclerBinHolder owner;
    public final Dialog dialog;
}
