package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppCreationActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Posted a second after the saved statuses screen opens: the screen has settled, so the app-open ad
 * (held back while the previous screen handed over) may show again.
 */
public final class CreationStartupRunnable implements Runnable {

    public final WhatsAppCreationActivity activity;

    public CreationStartupRunnable(WhatsAppCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Clears a static flag shared with the ad manager; the activity field is not read here.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
