package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Dismiss of a task's or screen's progress / confirm dialog (the owner and kind tell the call
 * sites apart): once it is gone the app-open ad may show again.
 */
public final class DialogDismissListener5 implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int kind;

    public DialogDismissListener5(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Undoes the check_ShowingAd = true set when the dialog was shown, whatever the owner or
        // kind.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
