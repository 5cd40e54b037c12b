/*
 * Runs the duplicate-photo results screen: a tab strip over a pager whose swiping is turned off, a
 * small ad area, and a back path to the main screen. onCreate applies the saved theme and language
 * before inflating the layout, then wires the pager, tabs, back button and ad area, and publishes
 * the activity and two of its layouts through static fields. The ad area shows either a rotating
 * more-apps banner taken from the remote-config list or an AdMob native ad, depending on global
 * flags. A delete request that returns successfully is counted through DuplicateUtils.
 */
package com.raldarel.gallery.photomanager.Duplcateimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GlideApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.SplashActivityNew;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.MoreAppBannerClickListener;
import com.raldarel.gallery.photomanager.DuplicatePagerAdapter;
import com.raldarel.gallery.photomanager.DuplicateNativeAdListener;
import com.raldarel.gallery.photomanager.BackClickListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.MenuActionHandler;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.DuplicateUtils;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.DuplicateSortOptions;
import com.raldarel.gallery.photomanager.AnalyticsLogger;

import java.util.Timer;

public class g_DuplicateActivity extends BaseActivity {

    public ImageView backButton;
    public ViewPagerNoSwipe viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Created in onCreate and cancelled in onDestroy; nothing in this class schedules tasks on it.
     */
    public Timer timer;

    public FrameLayout adFrame;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Static and reassigned by each onCreate, so any code that reads it gets the delete bar of the
     * most recently created instance.
     */
    public static RelativeLayout deleteLayout;
    /**
     * Set in onCreate to the newest instance and never cleared here, so it can still point at a
     * finished activity.
     */
    public static g_DuplicateActivity instance;
    public static RelativeLayout adLayout;

    /**
     * super runs first, so requests issued by fragments still reach those fragments before the
     * delete result is checked.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a delete request that came back with RESULT_OK adds one to the cleaned count;
        // a cancelled or failed request leaves the count as it is.
        if (i2 == Activity.RESULT_OK && i == Glob.REQUEST_CODE_DELETE) {
            DuplicateUtils.updateCleanedCount(1, this);
        }
    }

    /**
     * The native-ad listener builds the ad into the given frame, and the second listener is
     * created with code 7 for this screen.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String nativeId) {
        AdLoader build = new AdLoader.Builder(this, nativeId).forNativeAd(new DuplicateNativeAdListener(this, frameLayout)).withAdListener(new NativeAdListener2(this, 7)).build();

        Bundle extras = new Bundle();
        // The content-rating cap in Glob is passed to the AdMob adapter as a network extra on
        // every request.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        build.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW and falls back to the system chooser when
     * none does.
     */
    public final void openUrl(Context activity, String url) {
        // This shared flag is raised before the external activity starts, whichever branch then
        // runs.
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } catch (ActivityNotFoundException take) {
            take.printStackTrace();
            // No app handles the link directly, so the system chooser is shown instead; it
            // tells the user that no app can open the link.
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));

        }
    }

    /**
     * Callers must first make sure RemoteConfigManager.moreapp_list is non-null and non-empty,
     * because this method indexes into it without checking.
     */
    public final void loadMoreAppBanner() {
        shimmerLayout.setVisibility(View.GONE);
        View moreAppView = getLayoutInflater().inflate(R.layout.banner_clone, null);

        ImageView iconView = moreAppView.findViewById(R.id.app_icon);
        TextView titleView = moreAppView.findViewById(R.id.app_title);
        TextView descView = moreAppView.findViewById(R.id.app_des);
        Button ctaButton = moreAppView.findViewById(R.id.button_action);

        // The banner is inflated with no parent, so it is attached by hand after any earlier
        // banner or ad is cleared from the frame.
        adFrame.removeAllViews();
        adFrame.addView(moreAppView);

        // Rotate through the more-apps list, wrapping at its end
        Glob.ad_counter++;
        // Glob.ad_counter is shared with other screens and is advanced before use, so with three
        // apps and a counter of 2 it becomes 3, equals the size, and resets to 0, showing the
        // first app.
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int adIndex = Glob.ad_counter;

        GlideApp.getRetriever(this).get(this)
                .load(RemoteConfigManager.moreapp_list.get(adIndex).getAppIcon())
                .into(iconView);

        titleView.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppName());
        descView.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppDescription());
        ctaButton.setText("Install");

        // The whole banner uses mode 0 and the Install button uses mode 1, both for the same list
        // index.
        moreAppView.setOnClickListener(new MoreAppBannerClickListener(this, adIndex, 0));

        ctaButton.setOnClickListener(new MoreAppBannerClickListener(this, adIndex, 1));

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_moreads_Snbanner_show");
    }

    /**
     * Back always clears the splash active flag, starts MainActivity and finishes this screen,
     * instead of returning to whatever screen was below.
     */
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "duplicate_act_onBack");
        SplashActivityNew.isActive = false;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme and language are set before setContentView, so the inflated views pick them up.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);
        setContentView(R.layout.activity_duplicate);

        instance = this;
        timer = new Timer();
        ViewPagerNoSwipe viewPagerNoSwipe = findViewById(R.id.viewPager);
        viewPager = viewPagerNoSwipe;
        // With swiping off, tabs change only through the tab strip, whose page changes go to the
        // listener created with code 5.
        viewPagerNoSwipe.setSwipeEnabled(false);
        SlidingTabLayout slidingTabLayout = findViewById(R.id.slideTab);
        tabLayout = slidingTabLayout;

        slidingTabLayout.setDistributeEvenly(true);
        tabLayout.setCustomTabColorizer(new MenuActionHandler(this, 2));

        viewPager.setAdapter(new DuplicatePagerAdapter(getSupportFragmentManager(), DuplicateSortOptions.tabTitles));

        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new PageChangeListener(this, 5));
        // The pager opens on the exact tab, whatever tab an earlier results screen was left on.
        DuplicateUtils.storageLocation = 0;

        adLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);

        // The ad area is shown only when the flag is exactly "yes"; any other value hides it.
        if( Glob.small_native_google_show.equals("yes")) {
            adLayout.setVisibility(View.VISIBLE);

            if (Glob.only_show_more_app_native_banner.equals("yes")) {
                // In more-apps mode with an empty or missing list, the area stays visible but
                // nothing is loaded into the frame, so only its placeholder remains.
                if(RemoteConfigManager.moreapp_list!=null && RemoteConfigManager.moreapp_list.size()>0) {
                    loadMoreAppBanner();
                }
            }else {
                // An AdMob request is made only while a network connection is reported.
                if (Glob.isConnected(this)) {
                    loadNativeAd(adFrame, Glob.GOOGLE_SMALL_NATIVE_BANNER_DUPLICATE);
                }
            }

        }else
            adLayout.setVisibility(View.GONE);

        backButton = findViewById(R.id.toolbar_back);

        deleteLayout = findViewById(R.id.rel_delte);

        // The toolbar back button uses BackClickListener with code 7.
        backButton.setOnClickListener(new BackClickListener(this,7));

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_act_onCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Duplicate_act_onDestroy");

        // Any exception from cancel is swallowed, so teardown always finishes.
        try {
            timer.cancel();
        } catch (Exception unused) {
        }
    }

    /**
     * The theme is applied again on each resume, so a theme change made on another screen shows
     * here on return.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Glob.applySavedTheme(this, Glob.savedTheme);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up button is treated the same as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The result of super is returned, even after back has been handled, so the base class
        // still sees the item.
        return super.onOptionsItemSelected(menuItem);
    }
}
