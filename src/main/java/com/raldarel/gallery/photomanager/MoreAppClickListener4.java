package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.FavouriteActivity;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;

/**
 * A tap on the favourites screen's "more apps" house ad (kind 0 the card, 1 its install button): opens that app's link, the entry
 * at position of RemoteConfigManager.moreapp_list.
 */
public final class MoreAppClickListener4 implements View.OnClickListener {
    public final FavouriteActivity activity;
    public final int position;
    public final int kind;

    public MoreAppClickListener4(FavouriteActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged first; position has to index an entry of moreapp_list when tapped,
        // or get throws.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_more_smallbanner_click");
        activity.openUrl(activity, RemoteConfigManager.moreapp_list.get(position).getAppLink());
    }
}
