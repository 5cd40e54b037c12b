/*
 * Handles the buttons of the rescan question. Each button dismisses the dialog and clears the
 * app-open ad flag, and only kind 1 then asks the owner to open the scanning screen.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.view.View;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Buttons of the duplicate finder's "scan again?" question: 0 closes it, 1 starts a new scan
 * (KeyLockMap.openScanningActivity).
 */
public final class RescanDialogClickListener implements View.OnClickListener {

    public final KeyLockMap owner;
    public final DuplicateSelectionListener callback;
    public final Dialog dialog;
    /**
     * Which button this listener serves: 1 starts a new scan, and any other value only closes the
     * dialog.
     */
    public final int kind;

    public RescanDialogClickListener(KeyLockMap owner, DuplicateSelectionListener callback, Dialog dialog, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Cleared for every button, so the app-open ad may show again once the dialog is closed.
        AppOpenManagerAds.check_ShowingAd = false;
        if (this.kind == 1) {
            // Runs after the dismiss, so the scanning screen opens with the dialog already gone.
            this.owner.openScanningActivity();
        }
    }
}
