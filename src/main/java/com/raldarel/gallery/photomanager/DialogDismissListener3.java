package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Dismiss listener of the WhatsApp viewer's dialogs (0 delete, 1 wallpaper) and of the dialogs
 * GalleryDialogClickListener opens (7, 9): once the dialog is gone the app-open ad may show again.
 */
public final class DialogDismissListener3 implements DialogInterface.OnDismissListener {

    public final Object owner;
    public final int kind;

    /**
     * For call sites with no owner; owner stays null.
     */
    public DialogDismissListener3(int kind) {
        this(null, kind);
    }

    public DialogDismissListener3(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cleared whatever the kind. owner and kind are only carried, never read here.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
