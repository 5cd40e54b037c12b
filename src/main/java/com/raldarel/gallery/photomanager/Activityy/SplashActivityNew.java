/*
 * Runs the app's splash screen. onCreate resets a set of static ad and flow flags and applies the
 * saved language and theme before inflating the layout. It then tints two images, slides the main
 * layout into place, optionally starts a native ad load, and schedules delayed navigation
 * runnables. It also opens a pushed link if one arrived and asks the system for an internet
 * network. onPause cancels the pending navigation and onResume reposts it, with the shared
 * wasPaused flag linking the two; the static instance must be set in onCreate before loadNativeAd
 * uses it.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.NetworkCallbackHandler;
import com.raldarel.gallery.photomanager.SplashNavigationRunnable;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.IntentLauncher;
import com.raldarel.gallery.photomanager.SettingsResultContract;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.NativeAdCallback;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.DispatchingListener;

import java.util.Objects;

public class SplashActivityNew extends BaseActivity {

    public static boolean wasPaused = false;
    /**
     * One callback object, passed to requestNetwork both from onCreate and from the retry in
     * onActivityResult.
     */
    public final NetworkCallbackHandler networkCallback = new NetworkCallbackHandler(SplashActivityNew.this, 2);

    /**
     * Set in onCreate; loadNativeAd builds its AdLoader and listener from this static reference,
     * so it must be assigned before any ad load starts.
     */
    public static SplashActivityNew instance;
    /**
     * Delay in milliseconds for the first navigation post; the resume path reposts an existing
     * runnable with a shorter 2000 ms instead.
     */
    public final int splashDelay = 3000;
    public SplashNavigationRunnable splashRunnable;
    /**
     * isLanguageSelected starts true but is always overwritten in onCreate from shared
     * preferences.
     */
    public static boolean isLanguageSelected = true, isAdShowing = false;
    public static ImageView imgFirst, imgSecond;
    public String pushKey, pushValue;
    public LinearLayout mainLayout;
    public Handler handler;
    public static LottieAnimationView progressAnimation;
    public static boolean isActive;

    /**
     * Returns false both when the service lookup throws and when there is no active network; a
     * network that is still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = null;
        NetworkInfo activeNetworkInfo = null;
        try {
            connectivityManager = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Does nothing while either Glob flag is set, so a second call during a load sends no second
     * request; otherwise it marks the load in progress before building the request.
     */
    public static void loadNativeAd(String Nativedata) {
        if (!Glob.ads_load && !Glob.ads_progress) {
            Glob.ads_progress = true;
            Glob.ads_click = true;
            AdLoader.Builder builder = new AdLoader.Builder(instance, Nativedata);
            AdLoader adLoader = builder.forNativeAd(new NativeAdCallback()).withAdListener(new NativeAdListener2(instance, 1)).build();
            Bundle extras = new Bundle();
            // The content rating is passed to AdMob as a network extras bundle on the request.
            extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            adLoader.loadAd(request);
        }
    }

    /**
     * Replaces the static update dialog on every call, so onPause dismisses whichever one is
     * current. Remote config is fetched only when a network is available, and the interstitial is
     * started only when issplash_intercall is false.
     */
    public final void scheduleNextScreen(int splashDelay) {
        RemoteConfigManager.updateAppDialog = new Dialog(this);
        if (isNetworkAvailable(this)) {
            RemoteConfigManager.RemoteConfigManager(this);
        }
        if (!Glob.issplash_intercall) {
            Google_inter_ads.GoogleIntrestial(SplashActivityNew.this);
        }
        // A new Handler is made on each call and stored in the field that onPause uses to cancel
        // splashRunnable.
        handler = new Handler();
        splashRunnable = new SplashNavigationRunnable(this, 1);
        handler.postDelayed(splashRunnable, splashDelay);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so the inflated layout picks them
        // up.
        Glob.update_lang(this);
        Glob.applySavedTheme(this, Glob.savedTheme);
        setContentView(R.layout.activity_splash1);
        instance = this;
        isActive = true;
        // Resets the static ad state so each splash start begins from the same values, e.g. at
        // most 1 interstitial, a gap of 2 and a 30000 ms countdown.
        Glob.value_f = false;
        String videoUrl = getIntent().getStringExtra("video_url");
        Glob.rating_val = false;
        AppOpenManagerAds.check_ShowingAd = true;
        wasPaused = false;
        RemoteConfigManager.isloaded_adsid = false;
        isAdShowing = false;
        AppOpenManagerAds.check_loaded_appopn = false;
        AppOpenManagerAds.check_showed_appopn = false;
        Google_inter_ads.max_inter_ads_show = 1;
        Google_inter_ads.gapbetweentwointer = 2;
        Google_inter_ads.CountDownTimer_inter = 30000;
        Google_inter_ads.inter_origional_ads_show = 0;
        Google_inter_ads.inter_adsclick = 0;
        Google_inter_ads.AdsShowbetweentime = false;
        Google_inter_ads.ads_firsttime = false;
        Glob.issplash_opensucess = false;

        ImageView imgLogo = findViewById(R.id.iv_logo);
        imgFirst = findViewById(R.id.img_first);
        imgSecond = findViewById(R.id.img_second);
        progressAnimation = findViewById(R.id.progress111);
        mainLayout = findViewById(R.id.linmain);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's text_color attribute to a resource id, turns it into a color, and
        // tints both images with it.
        SplashActivityNew.this.getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
        int primaryColor = ColorUtils.getColor(SplashActivityNew.this, typedValue.resourceId);
        imgFirst.setColorFilter(primaryColor);
        imgSecond.setColorFilter(primaryColor);
        // Missing preference reads as false, so a first run counts as no language chosen.
        isLanguageSelected = getSharedPreferences("Share_Pref_Gallery", Context.MODE_PRIVATE).getBoolean("lang_select", false);

        final Handler blobDownloadHandler = new Handler();
        // Y moves from 1.0 (one own height down) to 0 over 1000 ms, sliding the layout up into
        // place.
        Animation animUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                , 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animUp.setDuration(1000);
        mainLayout.startAnimation(animUp);
        // The native ad is requested only when the remote flag is "yes" and no language has been
        // chosen yet.
        if (Glob.language_native_showor_not.equals("yes")) {
            if (!isLanguageSelected) {
                loadNativeAd(Glob.language_native_banner);
            }
        }
        scheduleNextScreen(splashDelay);
        // Second runnable with mode 0 runs at 1500 ms on its own handler; it is not stored, so
        // onPause cannot cancel it.
        blobDownloadHandler.postDelayed(new SplashNavigationRunnable(this, 0), 1500);
        pushKey = getIntent().getStringExtra("key");
        pushValue = getIntent().getStringExtra("value");
        // When neither "key" nor "value" extra is present, a "link" extra is used instead, with
        // "link" as the key.
        if (pushKey == null && pushValue == null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String links = (String) bundle.get("link");
                    if (links != null) {
                        pushKey = "link";
                        pushValue = (String) bundle.get("link");
                    }
                }
            }
        }
        // Only a "link" key acts: its value opens as a browsable VIEW intent. Component and
        // selector are cleared so it resolves by URI alone, and any launch failure is swallowed.
        if (pushKey != null && pushValue != null) {
            if (pushKey.equals("link")) {
                String linkss = pushValue;
                try {
                    Intent intentt = new Intent(Intent.ACTION_VIEW, Uri.parse(linkss));
                    intentt.addCategory(Intent.CATEGORY_BROWSABLE);
                    intentt.setComponent(null);
                    intentt.setSelector(null);
                    startActivity(intentt);
                } catch (Exception ignored) {

                }
            }
        }


        try {
            // Asks for an internet-capable network over Wi-Fi or cellular; results go to
            // networkCallback.
            @SuppressLint("InlinedApi") NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.requestNetwork(request, networkCallback);
        } catch (Exception ee) {
            // Requesting the network failed: open the write-settings screen instead
            try {
                ee.printStackTrace();
                // The launcher is registered here, during onCreate, and kept in settingsLauncher
                // for reuse by onActivityResult. The inner catch repeats the same steps.
                settingsLauncher = registerForActivityResult(new SettingsResultContract(), new DispatchingListener(this, 4));
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;
                IntentLauncher local = settingsLauncher;
                if (local != null) {
                    local.launch(settingsIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                settingsLauncher = registerForActivityResult(new SettingsResultContract(), new DispatchingListener(this, 4));
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;
                IntentLauncher local = settingsLauncher;
                if (local != null) {
                    local.launch(settingsIntent);
                }
            }
        }

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_onCreate");
    }

    /**
     * Set to 100 each time the write-settings screen is launched.
     */
    public int pendingRequestCode = -1;
    public IntentLauncher settingsLauncher = null;

    /**
     * On request code 100 retries the network request. If it throws again, it relaunches the
     * settings screen through the launcher stored in onCreate without registering a new one; when
     * onCreate's request succeeded that launcher is still null, so nothing opens.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            try {
                @SuppressLint("InlinedApi") NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                manager.requestNetwork(request, networkCallback);
            } catch (Exception ee) {
                try {
                    ee.printStackTrace();
                    Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;
                    IntentLauncher local = settingsLauncher;
                    if (local != null) {
                        local.launch(settingsIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    settingsIntent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;
                    IntentLauncher local = settingsLauncher;
                    if (local != null) {
                        local.launch(settingsIntent);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Logged after super, so the event is sent even though the activity is already finishing.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_onBack");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_onDestroy");
    }

    /**
     * Dismisses a visible update dialog and cancels the pending splashRunnable so navigation does
     * not fire while the screen is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_onpause");
        Dialog dialog = RemoteConfigManager.updateAppDialog;
        if (dialog != null && dialog.isShowing()) {
            RemoteConfigManager.updateAppDialog.dismiss();
        }
        // Read by onResume to tell a return from the background apart from the first resume after
        // onCreate.
        wasPaused = true;
        if (handler != null && splashRunnable != null) {
            handler.removeCallbacks(splashRunnable);
        }
    }

    /**
     * Acts only after a pause. With ad IDs loaded, it reposts the existing runnable after 2000 ms,
     * or schedules afresh if none exists. Without ad IDs, it reschedules only when online, so
     * offline nothing is posted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "SplashAct_onResume");
        if (wasPaused) {
            wasPaused = false;
            if (RemoteConfigManager.isloaded_adsid) {
                if (handler != null && splashRunnable != null) {
                    handler.postDelayed(splashRunnable, 2000);
                } else {
                    scheduleNextScreen(splashDelay);
                }
            } else {
                if (isNetworkAvailable(this)) {
                    scheduleNextScreen(splashDelay);
                }
            }
        }
    }
}
