/*
 * Dialog dismiss listener that clears the shared AppOpenManagerAds.check_ShowingAd flag when its
 * dialog closes. The variant only picks a switch branch, and every branch, including default,
 * makes the same assignment, so any int gives the same result.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class AdDismissListener2 implements DialogInterface.OnDismissListener {
    public final int variant;

    public AdDismissListener2(int i) {
        this.variant = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.variant) {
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
