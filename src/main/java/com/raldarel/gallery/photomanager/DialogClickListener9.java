/*
 * Handles a click on a dialog shown over a video list screen, choosing the action by the integer
 * type fixed at construction. Every branch closes the dialog first. One branch then hands off to
 * VideoDialogClickListener, one opens SetLockSuperPinActivity, and the fallback copies the
 * adapter's selected media into a static list before starting VideoMoveTask. The host's target
 * activity is the context that these later branches use.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.util.ArrayList;

public final class DialogClickListener9 implements View.OnClickListener {

    /** Selects which dialog action this listener performs. */
    public final int type;

    /**
     * Supplies the target activity that case 2 and the default branch cast and act on, and is
     * passed unchanged to the listener that case 1 delegates to.
     */
    public final MultiChoiceActionHandler host;

    public final Dialog dialog;

    public DialogClickListener9(MultiChoiceActionHandler host, Dialog dialog, int type) {
        this.type = type;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 4 only dismiss, and type 3 dismisses directly. Any type other than 0 to 4
        // runs the move branch. Cases 1, 2 and default cast host.target to VideoItemActivity and
        // throw ClassCastException for any other activity.
        switch (type) {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            case 1:
                {
                    g_DialogDismiss.dismissWithCheck(dialog);
                    // Reuses the other listener's type-1 action with the same host and dialog; the
                    // dialog is already dismissed when it runs.
                    new VideoDialogClickListener(host, dialog, 1).onClick(view);
                    return;
                }
            case 2:
                {
                    dialog.dismiss();
                    Intent intent = new Intent((VideoItemActivity) host.target, SetLockSuperPinActivity.class);
                    ((VideoItemActivity) host.target).startActivity(intent);
                    return;
                }
            case 3:
                dialog.dismiss();
                return;
            case 4:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            default:
                {
                    g_DialogDismiss.dismissWithCheck(dialog);
                    // The shared static list is cleared and then refilled from the adapter, so it
                    // holds only the current selection when VideoMoveTask is built and started.
                    ArrayList list = VideoItemActivity.selectedVideos;
                    list.clear();
                    list.addAll(((VideoItemActivity) host.target).adapter.selectedMedia);
                    new VideoMoveTask((VideoItemActivity) host.target).execute(new Void[0]);
                    return;
                }
        }
    }
}
