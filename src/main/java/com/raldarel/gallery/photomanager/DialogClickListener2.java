/*
 * Click handler for a dialog button. Every click dismisses the dialog and invalidates the action
 * mode; action 0 also opens the super PIN lock screen, using the owner's fragment.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int clickAction;
    public final MenuActionHandler owner;
    public final Dialog dialog;
    public final androidx.appcompat.view.ActionMode callback;


    /**
     * The action value only selects the branch in onClick; the other arguments are stored as
     * given.
     */
    public DialogClickListener2(MenuActionHandler menuActionHandler, Dialog toShow, androidx.appcompat.view.ActionMode itemTouchHelpercallback1, int action) {
        clickAction = action;
        owner = menuActionHandler;
        dialog = toShow;
        callback = itemTouchHelpercallback1;

    }

    @Override
    public final void onClick(View v) {
        int action = clickAction;
        final androidx.appcompat.view.ActionMode o = callback;
        final Dialog dialog = this.dialog;
        switch (action) {
            // Any action other than 0 only dismisses the dialog and refreshes the action mode.
            default:
                dialog.dismiss();
                o.invalidate();

                return;
            case 0:
                dialog.dismiss();
                o.invalidate();
                MenuActionHandler menuActionHandler1 = owner;
                // owner.target is cast to TimeLineFragment, so action 0 throws ClassCastException
                // if the target is another type; the fragment's activity is the intent's context.
                Intent intent = new Intent(((TimeLineFragment) menuActionHandler1.target).getActivity(), SetLockSuperPinActivity.class);
                ((TimeLineFragment) menuActionHandler1.target).startActivity(intent);

                return;

        }
    }
}
