/*
 * Runnable that raises the shared AppOpenManagerAds.check_ShowingAd flag when run, the opposite of
 * the dismiss listener that clears it. Each switch branch makes the same assignment, so the
 * variant has no effect.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class AdShowingSetTrueRunnable implements Runnable {
    public final int variant;

    public AdShowingSetTrueRunnable(int i) {
        this.variant = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            case 1:
                AppOpenManagerAds.check_ShowingAd = true;
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = true;
                return;
        }
    }
}
