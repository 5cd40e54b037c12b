/*
 * Runnable posted for a video player activity. Actions 0, 1 and 2 all call startPlayback on the
 * activity. Any other action clears the static AppOpenManagerAds.check_ShowingAd flag. Exceptions
 * from startPlayback are caught and dropped, so a failed start does not propagate to whatever runs
 * this task.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class VideoPlayerRetryTask implements Runnable {
    public final int action;
    public final SingleVideoPlayerActivity activity;

    public VideoPlayerRetryTask(SingleVideoPlayerActivity singleVideoPlayerActivity, int i) {
        this.action = i;
        this.activity = singleVideoPlayerActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        SingleVideoPlayerActivity singleVideoPlayerActivity = this.activity;
        // Example: action 2 calls startPlayback, while action 3 or 7 falls to default and only
        // resets the flag.
        switch (i) {
            case 0:
                try {
                    int i2 = SingleVideoPlayerActivity.DEFAULT_POSITION;
                    singleVideoPlayerActivity.startPlayback();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                try {
                    int i3 = SingleVideoPlayerActivity.DEFAULT_POSITION;
                    singleVideoPlayerActivity.startPlayback();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                try {
                    int i4 = SingleVideoPlayerActivity.DEFAULT_POSITION;
                    singleVideoPlayerActivity.startPlayback();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // This is a static field, so it is reset for the whole process, not for this
                // activity alone.
                AppOpenManagerAds.check_ShowingAd = false;
                return;
        }
    }
}
