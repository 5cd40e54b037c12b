/*
 * Dialog dismiss listener that sets the static AppOpenManagerAds.check_ShowingAd flag back to
 * false whenever the dialog is dismissed; every branch of the mode switch does the same, so the
 * mode does not change the outcome.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class AdDismissListener4 implements DialogInterface.OnDismissListener {
    public final int mode;

    public AdDismissListener4(int i) {
        this.mode = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 1:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
