package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Posted a second after the status saver screen opens: the screen has settled, so the app-open ad
 * (held back while the previous screen handed over) may show again.
 */
public final class SaverStartupRunnable implements Runnable {

    public final WhatsAppSaverActivity activity;

    public SaverStartupRunnable(WhatsAppSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Clears the shared flag that holds back the app-open ad. Only this static flag changes;
        // the activity is not touched.
        AppOpenManagerAds.check_ShowingAd = false;
    }
}
