/*
 * Runnable that sets AppOpenManagerAds.check_ShowingAd to true when it runs.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class ShowingAdResetTask implements Runnable {

    public final int index;

    public ShowingAdResetTask(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        // The index only picks a branch, and every branch sets the same flag to true.
        switch (index) {
            case 0: {
                AppOpenManagerAds.check_ShowingAd = true;
                break;
            }
            case 1: {
                AppOpenManagerAds.check_ShowingAd = true;
                break;
            }
            default: {
                AppOpenManagerAds.check_ShowingAd = true;
            }
        }
    }
}
