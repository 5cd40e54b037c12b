package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Duplcateimage.g_DuplicatePreviewActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/**
 * A tap on the duplicate preview's "more apps" house ad (kind 0 the install button, 1 the card, 2 the icon): opens that app's link, the entry
 * at position of RemoteConfigManager.moreapp_list.
 */
public final class MoreAppNativeClickListener implements View.OnClickListener {
    public final g_DuplicatePreviewActivity activity;
    public final int position;
    public final int kind;

    public MoreAppNativeClickListener(g_DuplicatePreviewActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the link opens; position must still index an entry of
        // moreapp_list at tap time, or get throws.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "preview_moreads_Native_click");
        activity.openUrl(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
    }
}
