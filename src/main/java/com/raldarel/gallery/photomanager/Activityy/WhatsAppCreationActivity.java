/*
 * Builds a two-tab screen for files the app saved, with a small ad or promotion slot above it.
 * onCreate checks that every required view is present before calling setContentView. It then fills
 * the ad slot either with a rotating promotion card from RemoteConfigManager.moreapp_list or with
 * an AdMob native ad. It attaches a WhatsAppPagerAdapter in mode 0 to the tabs and rebuilds the
 * shared WhatsAppFragment.mediaList from the Download/<app name>/WDownload folder. The static
 * fields adContainer, addLayout and galleryUri are shared across the process, so each new instance
 * overwrites what the previous one set. A CreationStartupRunnable is posted to run one second
 * after creation.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.WhatsAppPagerAdapter;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.Moreapp_data;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.WhatsAppFragment;
import com.raldarel.gallery.photomanager.SafDocumentFile;
import com.raldarel.gallery.photomanager.WhatsAppViewBinding;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.CreationTabClickListener;
import com.raldarel.gallery.photomanager.CreationStartupRunnable;
import com.raldarel.gallery.photomanager.MoreAppsClickListener;
import com.raldarel.gallery.photomanager.CreationNativeAdLoadedListener;
import com.raldarel.gallery.photomanager.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WhatsAppCreationActivity extends BaseActivity {
    public ShimmerFrameLayout shimmerLayout;
    public static Uri galleryUri;
    public static FrameLayout adContainer;
    public static RelativeLayout addLayout;

    public static SafDocumentFile adSlotHolder;
    public WhatsAppViewBinding binding;
    public ArrayList whatsappFiles;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme and language are applied before the layout is inflated, so both are already set
        // when the views are built.
        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(WhatsAppCreationActivity.this);
        View view = getLayoutInflater().inflate(R.layout.activity_whatsapcreation, null, false);

        // Bind the layout's views, failing on the first required one that is missing
        int missingId;
        FrameLayout frame;
        ImageView imgBack;
        ImageView imgSaver;
        TabLayout tabs;
        ViewPager viewPager;
        if (ViewFinder.findChildViewById(R.id.add_lay, view) == null) {
            missingId = R.id.add_lay;
        } else if (ViewFinder.findChildViewById(R.id.exit_ad_txt, view) == null) {
            missingId = R.id.exit_ad_txt;
        } else if ((frame = (FrameLayout) ViewFinder.findChildViewById(R.id.frame, view)) == null) {
            missingId = R.id.frame;
        } else if ((imgBack = (ImageView) ViewFinder.findChildViewById(R.id.img_back, view)) == null) {
            missingId = R.id.img_back;
        } else if ((imgSaver = (ImageView) ViewFinder.findChildViewById(R.id.img_saver, view)) == null) {
            missingId = R.id.img_saver;
        } else if (ViewFinder.findChildViewById(R.id.rel_tab, view) == null) {
            missingId = R.id.rel_tab;
        } else if (ViewFinder.findChildViewById(R.id.rel_toolbar, view) == null) {
            missingId = R.id.rel_toolbar;
        } else if (ViewFinder.findChildViewById(R.id.shimmerLayout, view) == null) {
            missingId = R.id.shimmerLayout;
        } else if ((tabs = (TabLayout) ViewFinder.findChildViewById(R.id.tabs, view)) == null) {
            missingId = R.id.tabs;
        } else if ((viewPager = (ViewPager) ViewFinder.findChildViewById(R.id.viewPager, view)) == null) {
            missingId = R.id.viewPager;
        } else {
            // A missingId of 0 means every lookup succeeded, and only this branch builds binding,
            // so binding is non-null once the check below passes.
            missingId = 0;
            this.binding = new WhatsAppViewBinding((RelativeLayout) view, frame, imgBack, imgSaver, tabs, viewPager, 0);
        }
        if (missingId != 0) {
            // The lookups run in a fixed order and stop at the first absent view, so only that one
            // ID is named. getResourceName turns the int ID into its readable resource name for
            // the message. The throw aborts onCreate before setContentView.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        Google_inter_ads.googleinter_show(WhatsAppCreationActivity.this, "wp_creation_act_onCreate");
        // These lookups search the content view that was just set. Because the fields are static,
        // they now point at this instance's views.
        this.addLayout = (RelativeLayout) findViewById(R.id.add_lay);
        this.adContainer = (FrameLayout) findViewById(R.id.frame);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);
        // The flags must equal "yes" exactly. Any other value, including a different case, hides
        // the whole ad area.
        if (Glob.small_native_google_show.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);
            if (Glob.only_show_more_app_native_banner.equals("yes")) {
                List<Moreapp_data> list = RemoteConfigManager.moreapp_list;
                // The promotion card is shown only when the remote list exists and has at least
                // one entry, because showMoreAppBanner indexes into it. Otherwise the slot is left
                // as it is.
                if (list != null && list.size() > 0) {
                    showMoreAppBanner();
                }
            } else if (Glob.isConnected(WhatsAppCreationActivity.this)) {
                // A native ad is requested only while a connection is reported, so offline
                // launches make no ad request.
                loadNativeAd(adContainer, Glob.GOOGLE_SMALL_NATIVE_BANNER_WP_CREATION);
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }

        if (Glob.ads_show) {
            // The shared ads_show flag is cleared each time this screen is created.
            Glob.ads_show = false;
        }

        SharedPreferences shared = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The preference file is named after the package. An empty stored path leaves galleryUri
        // at whatever static value it already had, which may be null or a value set by an earlier
        // instance.
        if (shared.getString("wa_path_gallery", "").length() != 0) {
            galleryUri = Uri.parse(shared.getString("wa_path_gallery", ""));
        }

        // Both buttons share one listener class, with selector 0 for the back image and 1 for the
        // saver image.
        this.binding.imgBack.setOnClickListener(new CreationTabClickListener(WhatsAppCreationActivity.this, 0));
        this.binding.imgSaver.setOnClickListener(new CreationTabClickListener(WhatsAppCreationActivity.this, 1));

        WhatsAppPagerAdapter whatsAppPagerAdapter = new WhatsAppPagerAdapter(WhatsAppCreationActivity.this, getSupportFragmentManager(), 0);
        this.binding.viewPager.setAdapter(whatsAppPagerAdapter);
        this.binding.tabs.setupWithViewPager(this.binding.viewPager);
        // mediaList is emptied first, so any holder of the old list reference also sees it empty,
        // and then a new list is assigned. clear() needs mediaList to be non-null on entry.
        WhatsAppFragment.mediaList.clear();
        WhatsAppFragment.mediaList = new ArrayList<>();
        // Collect the files already saved to the app's WDownload folder
        if (Environment.getExternalStorageState().equals("mounted")) {
            File wDirect = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"))).append(getResources().getString(R.string.app_name)).append("/").append("WDownload").append("/").toString());
            if (wDirect.isDirectory()) {
                for (File file : wDirect.listFiles()) {
                    WhatsAppFragment.mediaList.add(new WhatsappModel(file.getAbsolutePath(), file.getName(), true));
                }
            }
        }
        // The runnable runs 1000 ms later on the looper of the thread that created the Handler,
        // here the UI thread.
        new Handler().postDelayed(new CreationStartupRunnable(this), 1000);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "wpCreation_act_onCreate");
    }

    /**
     * Replaces the slot's contents with a banner_clone card for the next entry in moreapp_list and
     * hides the shimmer placeholder. The caller must ensure the list is non-empty.
     */
    public final void showMoreAppBanner() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.setVisibility(View.GONE);
        View inflate = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.app_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.app_title);
        TextView textView1 = (TextView) inflate.findViewById(R.id.app_des);
        Button action_Button = (Button) inflate.findViewById(R.id.button_action);
        adContainer.removeAllViews();
        adContainer.addView(inflate);
        // The shared counter advances before use and wraps to 0 when it reaches the list size.
        // With 3 entries, a counter of 2 becomes 3, resets to 0 and shows entry 0, while a counter
        // of 0 becomes 1 and shows entry 1.
        Glob.ad_counter = Glob.ad_counter + 1;
        if (RemoteConfigManager.moreapp_list.size() ==  Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int random = Glob.ad_counter;
        // Glide fetches the icon asynchronously and puts it into the card's image view when it
        // arrives.
        com.bumptech.glide.GlideApp.getRetriever(this).get(this).load(RemoteConfigManager.moreapp_list.get(random).getAppIcon()).into(imageView);
        textView.setText(RemoteConfigManager.moreapp_list.get(random).getAppName());
        textView1.setText(RemoteConfigManager.moreapp_list.get(random).getAppDescription());
        action_Button.setText("Install");
        // The whole card (selector 0) and the button (selector 1) each carry the chosen index, so
        // a click acts on the entry that was shown.
        inflate.setOnClickListener(new MoreAppsClickListener(this, random, 0));
        action_Button.setOnClickListener(new MoreAppsClickListener(this, random, 1));
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_small_native_banner_show");
    }


    /**
     * Requests a native ad for ad unit str. A loaded ad goes to CreationNativeAdLoadedListener
     * together with the target frame, and ad events go to NativeAdListener2 with code 5.
     */
    public final void loadNativeAd(final FrameLayout frameLayout, String str) {
        AdLoader adLoader = new AdLoader.Builder(this, str).forNativeAd(new CreationNativeAdLoadedListener(this, frameLayout)).withAdListener(new NativeAdListener2(this, 5)).build();
        Bundle extras = new Bundle();
        // The bundle is sent to the AdMob adapter as network extras, passing the configured
        // maximum content rating with the request.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public final void openLink(Context context, String str) {
        // The AppOpenManagerAds flag is set before leaving for another app.
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no activity handles the VIEW intent directly, the same intent is retried through
            // a system chooser.
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(str)), null));
        }
    }

    @Override
    public final void onBackPressed() {
        // The event is logged and the interstitial helper is called with its tag before
        // super.onBackPressed finishes the activity.
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "wpCreation_act_onBackpress");
        Google_inter_ads.googleinter_show(WhatsAppCreationActivity.this, "wp_creation_act_onBackpress");
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home is routed through onBackPressed so that it follows the same logging and ad
            // path. The item is still passed on to super afterward.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The saved theme is applied again on every resume, for example after returning from
        // another screen.
        Glob.applySavedTheme(this, Glob.savedTheme);
    }
}
