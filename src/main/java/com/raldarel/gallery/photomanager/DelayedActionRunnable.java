package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Posted by SingleVideoPlayerNewActivity once storage access is settled: actions 0 to 2 load and
 * play the video the screen was opened with; any other action only clears the ad-showing flag.
 */
public final class DelayedActionRunnable implements Runnable {
    public final SingleVideoPlayerNewActivity activity;
    public final int action;

    public DelayedActionRunnable(SingleVideoPlayerNewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // Actions 0, 1 and 2 do the same work.
        switch (action) {
            case 0:
            case 1:
            case 2:
                try {
                    activity.loadVideoFromIntent();
                } catch (Exception e) {
                    // A video that cannot be loaded leaves the screen as it is.
                }
                return;
            default:
                // Lowered here; CreationTabClickListener raises it before launching another app.
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
