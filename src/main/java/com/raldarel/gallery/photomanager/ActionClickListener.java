package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Close button of the viewer's small dialogs: "new album" from copy (kind 6) or move (kind 7),
 * details (kind 1) and rename (kind 3). It closes the dialog and changes nothing.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final View.OnClickListener owner;
    public final Dialog dialog;

    public ActionClickListener(int kind, View.OnClickListener owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every kind closes its dialog the same way; neither kind nor owner changes what a click
        // does, and nothing is created or renamed.
        g_DialogDismiss.dismissWithCheck(this.dialog);
    }
}
