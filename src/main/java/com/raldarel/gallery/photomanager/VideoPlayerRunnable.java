/*
 * Posted runnable that either starts playback on the video activity or clears the shared
 * ad-showing flag, depending on a code fixed at construction.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * Runnable that calls startPlayback() on SingleVideoPlayerSaveActivity,
 * or clears the ad-showing flag, depending on the action.
 */
public final class VideoPlayerRunnable implements Runnable {

    public final int action;
    public final SingleVideoPlayerSaveActivity activity;

    public VideoPlayerRunnable(SingleVideoPlayerSaveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 behave the same; any other code, negative ones included, reaches the
        // default branch.
        switch (action) {
            case 0: {

                int prev = SingleVideoPlayerSaveActivity.DEFAULT_POSITION;
                try {
                    // An exception from startPlayback is swallowed so that nothing propagates to
                    // the thread that posted this runnable.
                    activity.startPlayback();
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            case 1: {

                int prev2 = SingleVideoPlayerSaveActivity.DEFAULT_POSITION;
                try {
                    activity.startPlayback();
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            case 2: {
                int prev3 = SingleVideoPlayerSaveActivity.DEFAULT_POSITION;
                try {
                    activity.startPlayback();
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            default: {
                // clear the ad-showing flag
                AppOpenManagerAds.check_ShowingAd = false;
                break;
            }
        }
    }
}
