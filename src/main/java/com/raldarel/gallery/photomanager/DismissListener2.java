package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Dismiss listener of the settings screen's dialogs (0 grid columns, 1 theme): once the dialog is
 * gone the app-open ad may show again.
 */
public final class DismissListener2 implements DialogInterface.OnDismissListener {

    public final int kind;

    public DismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The same for both kinds; kind is stored but never read here.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
