package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Buttons of the duplicate finder's "cleaned" message: 0 (Ok) closes it and reopens the
 * duplicate screen (KeyLockMap.openDuplicateActivity), 1 (Cancel) only closes it.
 */
public final class ConfirmDialogButtonListener implements View.OnClickListener {
    public final KeyLockMap owner;
    public final Dialog dialog;
    public final int kind;

    public ConfirmDialogButtonListener(KeyLockMap owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Cleared for both buttons, after the dialog has closed.
        AppOpenManagerAds.check_ShowingAd = false;
        // Only Ok (kind 0) reopens the duplicate screen. Any other kind just closes.
        if (this.kind == 0) {
            this.owner.openDuplicateActivity();
        }
    }
}
