package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Buttons of the private folder's delete question (below Android 11): 0 closes it, 1 deletes the
 * chosen files and their rows (PrivateMediaTask delete).
 */
public final class PrivateDeleteDialogClickListener implements View.OnClickListener {

    public final MultiChoiceActionHandler host;
    public final Dialog dialog;
    public final int kind;

    public PrivateDeleteDialogClickListener(MultiChoiceActionHandler host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes for every kind before any work starts.
        g_DialogDismiss.dismissWithCheck(this.dialog);
        if (this.kind == 1) {
            // host.target must be a MediaLoaderTask whose target is a PrivateScreenActivity;
            // anything else throws ClassCastException.
            new PrivateMediaTask((PrivateScreenActivity) ((MediaLoaderTask) this.host.target).target).execute();
        }
    }
}
