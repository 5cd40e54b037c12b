/*
 * Timeline button taps are handled here. Each listener keeps the index it was built with, and
 * onClick switches on it to scroll the timeline back, open one of MainActivity's screens and log
 * an analytics event, or hide the recent card. It relies on the static TimeLineFragment.binding
 * and MainActivity.instance already being set.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;

/**
 * The timeline's buttons; the index picks the action: 0 scroll to top, 1 private folder,
 * 2 favourites, 3 cleaner, 4 WhatsApp status, 5 removes the recent strip.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final TimeLineFragment fragment;
    public final int index;

    public IndexedClickListener(TimeLineFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Once the list is back at the top, the scroll-to-top button hides and the bar is
                // shown again.
                TimeLineFragment.binding.rvTimeLine.scrollToPosition(0);
                TimeLineFragment.binding.imgScrollToTop.setVisibility(View.INVISIBLE);
                TimeLineFragment.showBar(fragment);
                return;
            case 1:
                MainActivity.instance.openPrivateFolder();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_private_click");
                return;
            case 2:
                MainActivity.instance.openFavourites();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_fav_click");
                return;
            case 3:
                MainActivity.instance.openScanner();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_cleaner_click");
                return;
            case 4:
                MainActivity.instance.openWhatsAppStatus();
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moment_frag_wp_click");
                return;
            // Any index other than 0 to 4, not only 5, hides the recent card.
            default:
                TimeLineFragment.binding.cardRecent.setVisibility(View.GONE);
                return;
        }
    }
}
