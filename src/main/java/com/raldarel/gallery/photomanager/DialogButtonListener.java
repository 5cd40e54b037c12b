package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.ImageEditorActivity;

import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

/**
 * Dismisses the dialog and, depending on the action type, starts a media transfer.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final int actionType;
    public final ImageEditorActivity owner;
    public final Dialog dialog;

    public DialogButtonListener(ImageEditorActivity owner, Dialog dialog,int actiontype) {
        this.actionType=actiontype;
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch dismisses first. Types 0 and 2 only dismiss. Type 1 starts the transfer
        // with a null second argument (save), and any other value uses the one-argument
        // constructor (discard).
        switch(actionType)
        {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
            case 1:
                g_DialogDismiss.dismissWithCheck(dialog);
                new MediaTransferTask(owner, (Object) null).execute();
                break;
            case 2:
                g_DialogDismiss.dismissWithCheck(dialog);

                break;
            default :
                g_DialogDismiss.dismissWithCheck(dialog);
                new MediaTransferTask(owner).execute();
                break;
        }


    }

}
