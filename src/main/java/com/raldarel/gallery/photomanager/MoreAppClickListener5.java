/*
 * Opens one promoted app's link from RemoteConfigManager.moreapp_list in the duplicate preview
 * activity when a view is clicked, then logs an analytics event.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

public final class MoreAppClickListener5 implements View.OnClickListener {
    public final int clickType;
    public final g_DuplicatePreviewActivity activity;
    public final int appIndex;

    /**
     * Argument order differs from field order: the second argument becomes the list index and the
     * third selects the switch branch.
     */
    public MoreAppClickListener5(g_DuplicatePreviewActivity selectDuplicatePicturesActivity, int i, int testInt) {
        this.clickType = testInt;

        this.activity = selectDuplicatePicturesActivity;
        this.appIndex = i;
    }

    public final void onClick(View clickView) {
        int type = clickType;
        g_DuplicatePreviewActivity selectDuplicatePicturesActivity = activity;
        int i = appIndex;

        // All three branches open the same link and log the same event, so clickType currently has
        // no effect on what happens.
        switch (type) {
            case 0:
                // The index is looked up at click time, so it must still be valid in moreapp_list
                // when the user clicks.
                selectDuplicatePicturesActivity.openUrl(selectDuplicatePicturesActivity, RemoteConfigManager.moreapp_list.get(i).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Dpriview_moreads_small_Native_click");
                break;
            case 1:
                selectDuplicatePicturesActivity.openUrl(selectDuplicatePicturesActivity, RemoteConfigManager.moreapp_list.get(i).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Dpriview_moreads_small_Native_click");
                break;
            default:
                selectDuplicatePicturesActivity.openUrl(selectDuplicatePicturesActivity, RemoteConfigManager.moreapp_list.get(i).getAppLink());
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Dpriview_moreads_small_Native_click");
                break;
        }
    }
}
