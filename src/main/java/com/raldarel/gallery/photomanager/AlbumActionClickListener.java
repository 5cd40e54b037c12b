package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.io.File;

/**
 * Buttons of the copy-or-move sheet shown after the timeline made a new album
 * (GalleryDialogClickListener 8 and 9): 0 closes it, 1 copies and 2 moves the kept moments into
 * the fragment's targetPath.
 */
public final class AlbumActionClickListener implements View.OnClickListener {
    public final GalleryDialogClickListener owner;
    public final Dialog dialog;
    public final int kind;

    public AlbumActionClickListener(GalleryDialogClickListener owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes before any copy or move starts, and for kind 0 that is all that
        // happens.
        g_DialogDismiss.dismissWithCheck(dialog);
        if (kind == 0) {
            return;
        }
        // The owner's owner must be a DialogClickListener7, or this cast throws
        // ClassCastException.
        TimeLineFragment fragment = ((DialogClickListener7) owner.owner).fragment;
        CopyItemClickListener.copyInto(fragment, new File(fragment.targetPath), kind == 2);
    }
}
