package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Dismiss listener of the editor's save and discard questions, the recycle bin's dialogs and the
 * progress dialogs of RecyclerBinLoadTask: once the dialog is gone the app-open ad may show again.
 * The kind and owner say which dialog it was.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final int kind;

    /**
     * For call sites with no owner; owner stays null.
     */
    public DialogDismissListener(int kind) {
        this(null, kind);
    }

    public DialogDismissListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cleared for every kind and owner alike; neither field changes what happens.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
