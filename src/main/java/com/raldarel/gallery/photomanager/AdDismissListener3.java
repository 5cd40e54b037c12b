/*
 * Dialog dismiss listener that clears the app-open ad manager's showing flag whenever the dialog
 * it is attached to closes.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class AdDismissListener3 implements DialogInterface.OnDismissListener {
    public final int type;

    public AdDismissListener3(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 and every other type reset the flag the same way, so the stored type does not
        // change the outcome.
        switch(type) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
