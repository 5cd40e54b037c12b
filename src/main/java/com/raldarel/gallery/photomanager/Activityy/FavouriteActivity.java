/*
 * Shows the favourites screen. onCreate inflates the layout, checks each required child view and
 * builds the binding. It then sets up a four-column multi-select grid and a FavouriteGridAdapter,
 * and shows either the ad row or the empty-state layout depending on whether
 * g_Global.FAVOURITE_LIST is empty. A small banner slot is filled either with a cross-promotion
 * card from RemoteConfigManager.moreapp_list, rotated through the shared Glob.ad_counter, or with
 * an AdMob native ad, chosen by string flags in Glob. The adapter and ad container live in static
 * fields; onResume starts a MediaAsyncTask and refreshes the adapter, and both back paths go
 * through onBackPressed.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.FavouriteGridAdapter;
import com.raldarel.gallery.photomanager.MediaAsyncTask;
import com.raldarel.gallery.photomanager.MoreAppClickListener4;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.NativeAdLoadedListener3;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.ActivityFavouriteBinding;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.util.List;

public class FavouriteActivity extends BaseActivity {

    /**
     * Static, so it outlives this instance; each onCreate replaces it, and onResume notifies it
     * only when it is non-null.
     */
    public static FavouriteGridAdapter favouriteAdapter;
    /**
     * Set to this in onCreate and passed as the second argument when the adapter is built.
     */
    public FavouriteActivity activity;
    /**
     * Static slot shared by every instance; the latest onCreate repoints it, and showMoreAppBanner
     * clears and refills whatever it currently holds.
     */
    public static FrameLayout adContainer;
    public RelativeLayout addLayout;
    public com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public ActionMode actionMode;

    public ActivityFavouriteBinding binding;

    /**
     * Replaces the ad container's content with a card for the next moreapp_list entry and hides
     * the shimmer; the list must be non-empty, which onCreate checks before calling.
     */
    public final void showMoreAppBanner() {
        shimmerLayout.setVisibility(View.GONE);
        View inflate = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView imageView = inflate.findViewById(R.id.app_icon);
        TextView textView = inflate.findViewById(R.id.app_title);
        TextView textView2 = inflate.findViewById(R.id.app_des);
        Button button = inflate.findViewById(R.id.button_action);
        adContainer.removeAllViews();
        adContainer.addView(inflate);
        // Advances the shared counter and wraps to 0 only when it equals the list size. With 3
        // entries, a counter of 2 becomes 3, which matches the size, so entry 0 is shown. A
        // counter of 0 shows entry 1.
        int nextCounter = Glob.ad_counter + 1;
        Glob.ad_counter = nextCounter;
        if (RemoteConfigManager.moreapp_list.size() == nextCounter) {
            Glob.ad_counter = 0;
        }
        int adIndex = Glob.ad_counter;
        com.bumptech.glide.GlideApp.getRetriever(this).get(this).load(RemoteConfigManager.moreapp_list.get(adIndex).getAppIcon()).into(imageView);
        textView.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppName());
        textView2.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppDescription());
        button.setText("Install");
        final int selectedIndex = adIndex;
        // The same index goes to both listeners, which differ only in the third argument: 0 for
        // the whole card and 1 for the button.
        inflate.setOnClickListener(new MoreAppClickListener4(this, selectedIndex, 0));
        button.setOnClickListener(new MoreAppClickListener4(this, selectedIndex, 1));
        // Logged once per card shown, after the views are bound.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "fav_more_smallbanner_show");
    }

    /**
     * Builds a loader for the given ad unit id. A loaded native ad is handed to
     * NativeAdLoadedListener3 together with the target frame, and load events go to
     * NativeAdListener2.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String str) {
        AdLoader build = new AdLoader.Builder(this, str).forNativeAd(new NativeAdLoadedListener3(this, frameLayout)).withAdListener(new NativeAdListener2(this, 0)).build();
        Bundle bundle = new Bundle();
        // The content rating cap from Glob travels as an AdMob network extras bundle on the
        // request, not as a setting on the loader.
        bundle.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        build.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
    }

    /**
     * Sets AppOpenManagerAds.check_ShowingAd before leaving the app, then launches a VIEW intent
     * for the parsed URL.
     */
    public final void openUrl(Context context, String str) {
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), null));
        }
    }

    /**
     * Logs the event and requests the interstitial under its placement tag, and only then runs the
     * default back handling.
     */
    @Override
    public final void onBackPressed() {
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "favourit_act_onBack");
        Google_inter_ads.googleinter_show(this, "Fav_Act_onBackpress");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Glob.update_lang(this);
        Glob.applySavedTheme(this, Glob.savedTheme);
        // Inflated without a parent; the root is later cast to LinearLayout and passed to
        // setContentView through the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_favourite, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int missingId = R.id.add_lay;
        RelativeLayout addLay = (RelativeLayout) ViewFinder.findChildViewById(R.id.add_lay, inflate);
        if (addLay != null) {
            LinearLayout exitAdTxt = (LinearLayout) ViewFinder.findChildViewById(R.id.exit_ad_txt, inflate);
            if (exitAdTxt != null) {
                FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(R.id.frame, inflate);
                if (frame != null) {
                    GridView gridFav = (GridView) ViewFinder.findChildViewById(R.id.gridFav, inflate);
                    if (gridFav != null) {
                        ImageView imgBackMain = (ImageView) ViewFinder.findChildViewById(R.id.img_back_main, inflate);
                        if (imgBackMain != null) {
                            ImageView imgSaver = (ImageView) ViewFinder.findChildViewById(R.id.img_saver, inflate);
                            if (imgSaver != null) {
                                LinearLayout llNomedia = (LinearLayout) ViewFinder.findChildViewById(R.id.llNomedia, inflate);
                                if (llNomedia != null) {
                                    RelativeLayout relToolbar = (RelativeLayout) ViewFinder.findChildViewById(R.id.rel_toolbar, inflate);
                                    if (relToolbar != null) {
                                        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(R.id.shimmerLayout, inflate);
                                        if (shimmer != null) {
                                            RelativeLayout swipeFav = (RelativeLayout) ViewFinder.findChildViewById(R.id.swipeFav, inflate);
                                            if (swipeFav != null) {
                                                // All ten children were found, so they are handed to
                                                // the binding in lookup order after the root.
                                                this.binding = new ActivityFavouriteBinding((LinearLayout) inflate,
                                                        addLay, exitAdTxt, frame, gridFav, imgBackMain, imgSaver,
                                                        llNomedia, relToolbar, shimmer, swipeFav, 3);
                                                setContentView((LinearLayout) this.binding.generator);

                                                // Requested on every creation, including recreation
                                                // after a configuration change.
                                                Google_inter_ads.googleinter_show(this, "Fav_Act_oncreate");
                                                activity = this;
                                                // These fields are looked up again by id in the
                                                // content view, so addLayout and adContainer refer
                                                // to the same views as addLay and frame.
                                                addLayout = (RelativeLayout) findViewById(R.id.add_lay);
                                                adContainer = findViewById(R.id.frame);
                                                shimmerLayout = findViewById(R.id.shimmerLayout);
                                                // Flags are compared with the literal "yes", so any
                                                // other value, including different case, counts as
                                                // off, and a null flag would throw here.
                                                if (Glob.small_native_google_show.equals("yes")) {
                                                    addLayout.setVisibility(View.VISIBLE);
                                                    // In more-app-only mode the card appears only when
                                                    // the remote list has entries. Otherwise the slot
                                                    // stays visible and keeps its shimmer.
                                                    if (Glob.only_show_more_app_native_banner.equals("yes")) {
                                                        List<Moreapp_data> list = RemoteConfigManager.moreapp_list;
                                                        if (list != null && list.size() > 0) {
                                                            showMoreAppBanner();
                                                        }
                                                    } else if (Glob.isConnected(this)) {
                                                        loadNativeAd(adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_FAVOURITE);
                                                    }
                                                } else {
                                                    addLayout.setVisibility(View.GONE);
                                                }
                                                ((ImageView) this.binding.app).setOnClickListener(new BackClickListener(this, 1));
                                                ((GridView) this.binding.crashed).setNumColumns(4);
                                                ((GridView) this.binding.crashed).setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
                                                ((GridView) this.binding.crashed).setMultiChoiceModeListener(null);
                                                ((GridView) this.binding.crashed).setTextFilterEnabled(true);
                                                // Replaces the static adapter, so the refresh in
                                                // onResume targets the adapter made for this
                                                // instance.
                                                FavouriteGridAdapter favouriteGridAdapter = new FavouriteGridAdapter(this, activity);
                                                favouriteAdapter = favouriteGridAdapter;
                                                // The empty check overrides the ad-row visibility
                                                // chosen above. An empty list hides the ad row and
                                                // shows binding.os, while a non-empty list does the
                                                // reverse. If the check throws, the earlier
                                                // visibility stays.
                                                try {
                                                    if (g_Global.FAVOURITE_LIST.size() == 0) {
                                                        addLayout.setVisibility(View.GONE);
                                                        ((LinearLayout) this.binding.os).setVisibility(View.VISIBLE);
                                                    } else {
                                                        addLayout.setVisibility(View.VISIBLE);
                                                        ((LinearLayout) this.binding.os).setVisibility(View.GONE);
                                                    }
                                                } catch (Exception unused) {
                                                }
                                                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "favourit_act_onCreat");
                                                // Returning here is the only way to avoid the
                                                // missing-view exception below.
                                                return;
                                            }
                                            // Each else branch records the id whose lookup
                                            // returned null; lookups stop at the first failure, so
                                            // only that id is reported.
                                            missingId = R.id.swipeFav;
                                        } else {
                                            missingId = R.id.shimmerLayout;
                                        }
                                    } else {
                                        missingId = R.id.rel_toolbar;
                                    }
                                } else {
                                    missingId = R.id.llNomedia;
                                }
                            } else {
                                missingId = R.id.img_saver;
                            }
                        } else {
                            missingId = R.id.img_back_main;
                        }
                    } else {
                        missingId = R.id.gridFav;
                    }
                } else {
                    missingId = R.id.frame;
                }
            } else {
                missingId = R.id.exit_ad_txt;
            }
        }
        // The full resource name of the first missing id goes into the message; if gridFav were
        // absent, the message would name that resource.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the home/up item is handled. It goes through onBackPressed so it gets the same logging
     * and interstitial, and every other item returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glob.applySavedTheme(this, Glob.savedTheme);
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Fav_act_onResume");
        // A new task object is created on every resume, because an AsyncTask instance can be
        // executed only once.
        new MediaAsyncTask(this, 0).execute(new Void[0]);
        // Any exception from the adapter refresh is swallowed, so a failed refresh leaves the grid
        // showing its previous data.
        try {
            if (favouriteAdapter != null) {
                favouriteAdapter.notifyDataSetChanged();
            }
        } catch (Exception unused) {

        }
    }
}
