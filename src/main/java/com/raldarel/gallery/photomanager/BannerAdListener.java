/*
 * Reacts to banner ad events for three host screens, choosing the branch from the type fixed at
 * construction. A click sets AppOpenManagerAds.check_ShowingAd and asks the host to load a fresh
 * ad into the same slot. A failed load ends the host's shimmer placeholder and, when remote config
 * allows it and a more-apps list exists, shows that fallback banner instead. A successful load
 * swaps the host's adView into the container, so the host must already own the adView and shimmer
 * views read here.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.List;
import java.util.Objects;

/**
 * Banner ad callbacks; type 0 expects a FolderImageItemActivity host, type 2 a MainActivity host
 * (its small native banner), any other type a VideoItemActivity host, or the casts throw.
 */
public final class BannerAdListener extends AdListener {
    public final int type;
   public final Context context;
    /**
     * Slot the ad view is placed into; null when built for the main screen, whose branches never
     * touch it.
     */
    public final LinearLayout container;
    /** The main screen's banner frame (type 2). */
    public final FrameLayout frame;
   public final BaseActivity host;

    /**
     * Main-screen form: type 2, the host also serves as the context, and no LinearLayout container
     * is kept.
     */
    public BannerAdListener(MainActivity host, FrameLayout frame) {
        type = 2;
        this.host = host;
        this.container = null;
        this.frame = frame;
        this.context = host;
    }

    /**
     * Form for the folder and video screens: 0 takes the folder branch and any other value the
     * video branch, except 2, which routes to the main-screen branch and its MainActivity cast.
     */
    public BannerAdListener(BaseActivity host, LinearLayout container, Context context, int i) {
        type = i;
        this.host = host;
        this.container = container;
        this.frame = null;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        // Every branch calls the base handler first, then sets the shared static flag before
        // asking the host to load a new ad into the slot the click came from.
        switch (type) {
            case 0:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                FolderImageItemActivity folderImageItemActivity = (FolderImageItemActivity) host;
                folderImageItemActivity.loadAdMobBanner(context, Glob.GOOGLE_BANNER_FOLDER, container);
                return;
            case 2:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                ((MainActivity) host).loadNativeAd(frame, Glob.GOOGLE_SMALL_NATIVE_BANNER_MAIN);
                return;
            default:
                super.onAdClicked();
                AppOpenManagerAds.check_ShowingAd = true;
                VideoItemActivity videoItemActivity = (VideoItemActivity) host;
                videoItemActivity.loadAdMobBanner(context, Glob.GOOGLE_BANNER_VIDEO, container);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Each branch ends the shimmer, then shows the more-apps banner only when the matching
        // flag string equals exactly "yes" and the remote list is non-null and non-empty;
        // otherwise nothing more is shown.
        switch (type) {
            case 0: {
                FolderImageItemActivity folderImageItemActivity = (FolderImageItemActivity) host;
                folderImageItemActivity.shimmerLayout.hideShimmer();
                List<Moreapp_data> moreappList = RemoteConfigManager.moreapp_list;
                if (Glob.show_more_app_banner.equals("yes") && moreappList != null && moreappList.size() > 0) {
                    folderImageItemActivity.loadMoreAppBanner();
                    return;
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) host;
                ((MainContentBinding) mainActivity.mainBinding.content).shimmerLayout.stopShimmer();
                List<Moreapp_data> moreappList = RemoteConfigManager.moreapp_list;
                if (Glob.show_more_app_native_banner.equals("yes") && moreappList != null && moreappList.size() > 0) {
                    mainActivity.showMoreAppBanner();
                }
                return;
            }
            default: {
                VideoItemActivity videoItemActivity = (VideoItemActivity) host;
                videoItemActivity.shimmerLayout.hideShimmer();
                // Same outcome as the folder branch, but the flag is tested before the list is
                // read.
                if (Glob.show_more_app_banner.equals("yes")) {
                    List<Moreapp_data> moreappList = RemoteConfigManager.moreapp_list;
                    if (moreappList != null && moreappList.size() > 0) {
                        videoItemActivity.loadMoreAppBanner();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (type) {
            case 0:
                FolderImageItemActivity folderImageItemActivity = (FolderImageItemActivity) host;
                // The shimmer placeholder is removed before the ad replaces any previous container
                // content.
                folderImageItemActivity.shimmerLayout.setVisibility(View.GONE);
                container.removeAllViews();
                container.addView(folderImageItemActivity.adView);
                return;
            case 2:
                // The native ad's own listener puts it into the container.
                return;
            default:
                VideoItemActivity videoItemActivity = (VideoItemActivity) host;
                videoItemActivity.shimmerLayout.setVisibility(View.GONE);
                // Clearing first detaches any earlier view, including this same adView after a
                // reload, since adding a view that still has a parent throws.
                container.removeAllViews();
                container.addView(videoItemActivity.adView);
                return;
        }
    }
}
