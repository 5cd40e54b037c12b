/*
 * Routes a click on a dialog button to one outcome picked by the integer action fixed at
 * construction, and every branch closes the dialog before anything else. Actions 0 and 4 only
 * close it; action 1 then hands the same click to a DialogClickListener; actions 2 and 3 clear
 * AppOpenManagerAds.check_ShowingAd, and 2 also opens the PIN setup screen; any other value starts
 * a PhotoMoveTask.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int action;
    public final MultiChoiceActionHandler host;
    public final Dialog dialog;

    public DialogButtonListener2(MultiChoiceActionHandler host, Dialog dialog, final int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final MultiChoiceActionHandler host = this.host;
        final Dialog dialog = this.dialog;

        switch (action) {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            case 1:
                g_DialogDismiss.dismissWithCheck(dialog);
                // The dialog is already dismissed here, but it is still passed along with action 1
                // so the other listener can act on it.
                new DialogClickListener(host, dialog, 1).onClick(view);
                return;
            case 2:
                dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                // A host.target that is not a FolderImageItemActivity makes this cast throw
                // ClassCastException, as does the cast in the default branch.
                Intent intent = new Intent((FolderImageItemActivity) host.target, SetLockSuperPinActivity.class);
                ((FolderImageItemActivity) host.target).startActivity(intent);
                return;
            case 3:
                dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 4:
                g_DialogDismiss.dismissWithCheck(dialog);
                return;
            default:
                g_DialogDismiss.dismissWithCheck(dialog);
                new PhotoMoveTask((FolderImageItemActivity) host.target).execute(new Void[0]);
                return;
        }
    }
}
