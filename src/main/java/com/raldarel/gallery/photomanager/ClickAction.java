package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Cancel button of the "create new album" name dialogs (kinds 2, 3: album move/copy; 9, 10:
 * timeline move/copy): closes the name dialog without making a folder.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    public ClickAction(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses; kind and owner do not change what happens, and no folder is made.
        g_DialogDismiss.dismissWithCheck(dialog);
    }
}
