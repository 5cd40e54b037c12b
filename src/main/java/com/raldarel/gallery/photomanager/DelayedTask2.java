/*
 * A Runnable scheduled for the single video player screen. Type codes 0, 1 and 2 each start
 * playback on the activity and ignore any exception it throws. Any other code only clears the
 * global app-open ad flag.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class DelayedTask2 implements Runnable {
   public final int type;
   public final SingleVideoPlayerBinActivity activity;

   public DelayedTask2(SingleVideoPlayerBinActivity singleVideoPlayerBinActivity, int index) {
      this.type = index;
      this.activity = singleVideoPlayerBinActivity;
   }

   @Override
   public final void run() {
      final int type = this.type;
      SingleVideoPlayerBinActivity activity = this.activity;
      switch (type) {
         case 0:

            // Failures from playVideo are caught here, so the task never throws to the thread that
            // runs it.
            try {
               activity.playVideo();
            } catch (Exception e) {
            }
            break;
         case 1:

            try {
               activity.playVideo();
            } catch (Exception e) {
            }
            break;
         case 2:
            try {
               activity.playVideo();
            } catch (Exception e) {
            }
            break;
         default:
            AppOpenManagerAds.check_ShowingAd = false;
      }

   }
}
