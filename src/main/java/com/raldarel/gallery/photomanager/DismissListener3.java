/*
 * Resets the shared AppOpenManagerAds.check_ShowingAd flag to false whenever the dialog it listens
 * to is dismissed.
 */
package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class DismissListener3 implements DialogInterface.OnDismissListener {
    public final int index;

    public DismissListener3(int i) {
        this.index = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each of the five branches, default included, makes the same assignment, so the index
        // given at construction, negative or large, never changes the outcome.
        switch (this.index) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 1:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 2:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 3:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
