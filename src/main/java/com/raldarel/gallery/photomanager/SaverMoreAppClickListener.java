/*
 * Click listener for one entry of the remote "more apps" list. It logs an analytics event, then
 * asks the activity to open the app link at the stored position.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.WhatsAppSaverActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class SaverMoreAppClickListener implements View.OnClickListener {
   public final int mode;
   public final WhatsAppSaverActivity activity;
   public final int position;

   public SaverMoreAppClickListener(WhatsAppSaverActivity activity, int position, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      int currentMode = this.mode;
      WhatsAppSaverActivity saverActivity = this.activity;
      int index = this.position;
      // Mode 0 and every other mode run identical code.
      switch (currentMode) {
         case 0:
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_saver_moreads_Banner_click");
            // The position is read when clicked. If moreapp_list has since shrunk below it, get
            // throws IndexOutOfBoundsException.
            saverActivity.openLink(saverActivity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
            return;
         default:
            AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wp_saver_moreads_Banner_click");
            saverActivity.openLink(saverActivity, RemoteConfigManager.moreapp_list.get(index).getAppLink());
            return;
      }
   }
}
