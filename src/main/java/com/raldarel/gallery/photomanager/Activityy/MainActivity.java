/*
 * Home screen of the gallery: it builds a three-tab pager (labelled from lbl_moments, lbl_album
 * and str_video), the shortcut rows, a banner ad slot and one of two exit bottom sheets. It also
 * drives storage-permission requests, a launch counter that leads to a rating prompt or an in-app
 * update check, and reloads of the list fragments when other screens set one-shot flags in Glob.
 * onCreate must run first: it checks that every required view exists, measures the screen and
 * calls setupTabs, which loads the rating counters and creates the appUpdateManager that later
 * callbacks use. Results come back through onActivityResult, onRequestPermissionsResult and
 * onResume, and onResume also decides AppOpenManagerAds.check_ShowingAd. Clicks and callbacks go
 * to small listener, runnable and callback objects that receive this activity and a numeric mode,
 * so much of the button behaviour is decided inside those classes.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.Duplcateimage.g_ScanningActivity;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.ContinueClickListener;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.ForgotPasswordViews;
import com.raldarel.gallery.photomanager.PermissionDialogTask;
import com.raldarel.gallery.photomanager.ActivitySlideBinding;
import com.raldarel.gallery.photomanager.UsbStateReceiver;
import com.raldarel.gallery.photomanager.DialogDismissListener2;
import com.raldarel.gallery.photomanager.VideoAlbumFragment;
import com.raldarel.gallery.photomanager.MainActivityCallback;
import com.raldarel.gallery.photomanager.UpdateInstallListener;
import com.raldarel.gallery.photomanager.GalleryPageHolder2;
import com.raldarel.gallery.photomanager.TimeLineFragment;
import com.raldarel.gallery.photomanager.MainClickListener;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.PhotoItemHolder;
import com.raldarel.gallery.photomanager.IntentLauncher;
import com.raldarel.gallery.photomanager.SettingsResultContract;
import com.raldarel.gallery.photomanager.DialogCreateNewBinding;
import com.raldarel.gallery.photomanager.AlbumFragment;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.MainContentBinding;
import com.raldarel.gallery.photomanager.PageChangeListener;
import com.raldarel.gallery.photomanager.NativeAdListener2;
import com.raldarel.gallery.photomanager.PopupMenuClickListener;
import com.raldarel.gallery.photomanager.DuplicateUtils;
import com.raldarel.gallery.photomanager.MainActivityRunnable;
import com.raldarel.gallery.photomanager.TabSelectListener;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;
import com.raldarel.gallery.photomanager.MoreAppsClickListener2;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.BannerNativeAdLoadedListener;
import com.raldarel.gallery.photomanager.DelayedRunnable;
import com.raldarel.gallery.photomanager.BannerAdListener;
import com.raldarel.gallery.photomanager.ExitNativeAdLoadedListener;
import com.raldarel.gallery.photomanager.ViewFinder;
import com.raldarel.gallery.photomanager.MainPagerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Most fields are public, and the listener, runnable and callback objects built here receive this
 * activity, so the state below can be changed from those classes as well as from the methods
 * shown. Several fields are filled in a fixed order during onCreate, and later callbacks use them
 * without null checks.
 */
public class MainActivity extends BaseActivity {

    /**
     * Same pager as the one in the content binding. onCreate assigns it before calling setupTabs,
     * and setupTabs moves this field (not its parameter) to page 0, so the assignment has to come
     * first.
     */
    public ViewPager viewPager;
    /**
     * Set in onCreate right after setContentView and never cleared here, so it refers to the most
     * recently created MainActivity, even after that activity has finished.
     */
    public static MainActivity instance;

    /**
     * After the loop in setupTabs these two fields hold the title and icon views of the last tab
     * it handled, which is the third tab.
     */
    public TextView tabTitle;
    public ImageView tabIcon;
    public int tabCount = 3;
    /** The column count chosen in the overflow menu's columns dialog, before it is stored. */
    public int gridColumn = 3;
    /**
     * Built in onCreate from the checked views. Its content field is cast to MainContentBinding
     * wherever the shortcut rows, tab strip, camera button, menu button or banner slot are needed.
     */
    public ActivitySlideBinding mainBinding;
    /**
     * Checked and cleared in onResume. When it is true, the next resume rebuilds the tabs and
     * copies the database if storage access is present, or requests access again if it is not.
     */
    public boolean needsPermissionCheck = false;
    /**
     * Holds the "value_open" flag. The allow-permission, settings-permission and status-permission
     * dialogs each set it to true when they are shown.
     */
    public SharedPreferences valuePrefs = null;
    public SharedPreferences.Editor valuePrefsEditor = null;

    public final int REQUEST_CODE = 111;
    /**
     * In-memory copy of "sec_time" in rate_share_prefrence, the number of counted launches with
     * storage access. It is reloaded from storage in setupTabs and in the permission paths, and
     * written back whenever it is raised.
     */
    public int sec_time = 1;
    /**
     * In-memory copy of "sec_time_b". Once it is true, launches stop being counted and this
     * counter no longer offers the rating prompt. The initial true is replaced by the stored value
     * when setupTabs runs.
     */
    public boolean sec_time_flag = true;
    public SharedPreferences ratePrefs = null;
    /**
     * Read only for "ratefirsttime_vp". When that key is true, the second counted launch goes
     * straight to checkForAppUpdate instead of offering RatingDialog1.
     */
    public SharedPreferences secondPrefs = null;
    /**
     * Created in setupTabs. checkForAppUpdate and onResume call it without a null check, so both
     * depend on onCreate having reached setupTabs; onStop does check it for null.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Measured in onCreate. The exit sheet's ad space and the more-apps media image both use
     * screenHeight / 5 with a floor of 300 pixels. These fields are static, so they keep the last
     * measured values across activity instances.
     */
    public static int screenHeight, screenWidth;
    /**
     * The banner container found under frm_layout. It is handed to loadNativeAd, or hidden when
     * Glob.banner_google_show is not "yes".
     */
    public static FrameLayout frameLayout;
    /**
     * onCreate creates both sheets, but only the one chosen by Glob.Exit_dialog_ad_show gets a
     * layout and listeners. onBackPressed opens only that one, and onResume counts either sheet
     * being visible as an open dialog.
     */
    public BottomSheetDialog exitRateDialog, exitAdDialog;
    public Dialog feedbackDialog;
    /**
     * Views of the rating exit sheet (dialog_exit_rate) and of the ad exit sheet
     * (exit_dialog_with_ad). Only the one matching Exit_dialog_ad_show is built; the other stays
     * null, and every use of either is behind the same flag test.
     */
    public PhotoItemHolder exitRateBinding;
    public ForgotPasswordViews exitAdBinding;

    /**
     * Star count shown in the rating exit sheet, used with updateRatingStars, which fills stars
     * only for values 1 to 5. onCreate starts it at 4.
     */
    public int selectedStars;
    public Dialog allowPermissionDialog, settingPermissionDialog;
    /**
     * Assigned in setupTabs. onActivityResult and onRequestPermissionsResult write through it
     * without a null check, so they rely on onCreate having already called setupTabs.
     */
    public SharedPreferences.Editor ratePrefsEditor = null;
    /**
     * The same object as this, passed to helpers that take the activity as their context argument.
     */
    public final MainActivity self = this;

    /**
     * wppInstallDialog is built once in onCreate and reused. wppPermissionDialog is rebuilt on
     * every call to showWppPermissionDialog.
     */
    public Dialog wppInstallDialog, wppPermissionDialog;
    /**
     * Buttons of wppInstallDialog, looked up once in onCreate. Their click listeners are replaced
     * each time showWhatsAppInstallDialog runs.
     */
    public TextView permiOkText;
    public TextView dialogNoText;
    /**
     * statusUri is the folder returned with request code 12200. whatsAppUri is parsed from the
     * stored "wa_path_gallery" string when openWhatsAppStatus finds one.
     */
    public Uri whatsAppUri, statusUri;
    public final String statusPathWithSlash = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    public final String statusPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Shared US-locale formatter. The first-run block in onCreate formats the current time with it
     * and parses the text back, so the stored date has whole seconds only.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
    /**
     * Registered at the end of onCreate. registerForActivityResult must be called before the
     * activity reaches the started state, so this registration cannot move to onResume or to a
     * click handler.
     */
    public IntentLauncher permissionLauncher;
    /**
     * Indexed by tab position, matching the order set in setupTabs: 0 is the lbl_moments tab, 1
     * the album tab and 2 the video tab. selectedTabIcons holds the highlighted variant of each
     * icon in tabIcons.
     */
    public final int[] selectedTabIcons = {R.drawable.ic_moments_selected, R.drawable.ic_album_selected, R.drawable.ic_videos_selected};
    public final int[] tabIcons = {R.drawable.ic_moments, R.drawable.ic_album, R.drawable.ic_videos};
    /**
     * The five star ImageViews of the rating exit sheet, first to fifth. onCreate fills them only
     * when the rating sheet is the one built.
     */
    public final ImageView[] starViews = new ImageView[5];

    /**
     * Runs three independent checks, so a single result can pass more than one of them. Code 12200
     * stores a picked status folder, code 1001 handles the return from the storage access screen,
     * and the last block either forwards an OK delete result to the three list fragments or, for
     * any other result, ends the timeline's selection mode.
     */
    @Override
    public final void onActivityResult(int requestCode, int i, Intent data) {
        super.onActivityResult(requestCode, i, data);

        // Each result is handled after a short delay by MainActivityRunnable, which is told what to do
        // by its second argument; this method only picks the argument and the delay.
        if (requestCode == 12200) {
            // The status folder the user picked is kept for the saver (openWhatsAppStatus).
            if (i == Activity.RESULT_OK && data != null && data.getData() != null) {
                // The returned tree URI is made persistable for read and write, so the stored
                // string in "wa_path_gallery" stays usable after a restart. openWhatsAppStatus
                // only checks that this string is not empty.
                statusUri = data.getData();
                getContentResolver().takePersistableUriPermission(statusUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("wa_path_gallery", statusUri.toString()).apply();
            }
            new Handler().postDelayed(new MainActivityRunnable(this, 0), 200);
        }

        // Code 1001 is the return from the storage access screen. With access, the launch is
        // counted, and on Android 11 and later the rating prompt or the update check follows.
        // Without access, access is requested again at once.
        if (requestCode == 1001) {
            if (hasStoragePermission()) {

                // While sec_time_flag is false, this counts the launch before the prefs are
                // reloaded below. apply updates the in-memory preferences immediately, so the
                // reload on Android 11 and later reads back the raised count rather than the old
                // one.
                if (!sec_time_flag) {
                    sec_time += 1;
                    ratePrefsEditor.putInt("sec_time", sec_time);
                    ratePrefsEditor.apply();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    new Handler().postDelayed(new MainActivityRunnable(this, 1), 200);
                    ratePrefs = getSharedPreferences("rate_share_prefrence", MODE_PRIVATE);
                    ratePrefsEditor = ratePrefs.edit();
                    sec_time = ratePrefs.getInt("sec_time", 0);
                    sec_time_flag = ratePrefs.getBoolean("sec_time_b", false);
                    secondPrefs = getSharedPreferences("my_pref_second", MODE_PRIVATE);

                    // SplashActivityNew.isActive is cleared on first use, so the prompt or the
                    // update check runs at most once per splash start. Example: sec_time reaching
                    // 2 with sec_time_b false stores sec_time_b as true and opens RatingDialog1,
                    // unless "ratefirsttime_vp" is set or Glob.rating_val is already true. Every
                    // other case ends in checkForAppUpdate.
                    if (SplashActivityNew.isActive) {
                        SplashActivityNew.isActive = false;
                        if (sec_time == 2 && !sec_time_flag) {

                            ratePrefsEditor.putBoolean("sec_time_b", true);
                            ratePrefsEditor.apply();

                            if (!secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                                if (!Glob.rating_val) {
                                    Glob.rating_val = true;
                                    RatingDialog1.RatedialogShow(this);
                                } else {
                                    checkForAppUpdate();
                                }
                            } else {
                                checkForAppUpdate();
                            }
                        } else {
                            checkForAppUpdate();
                        }
                    }
                } else {
                    // Below Android 11 the granted path does nothing beyond the increment above
                    // and this posted runnable: no rating prompt and no update check.
                    new Handler().postDelayed(new MainActivityRunnable(this, 2), 200);
                }
            } else {
                // Without access, the request is sent again. The launch is counted below only if
                // hasStoragePermissions already reports access at this point; otherwise the
                // counters are reloaded and left unchanged.
                requestStoragePermission();
                new Handler().postDelayed(new MainActivityRunnable(this, 3), 200);

                ratePrefs = getSharedPreferences("rate_share_prefrence", MODE_PRIVATE);

                ratePrefsEditor = ratePrefs.edit();
                this.sec_time = this.ratePrefs.getInt("sec_time", 0);
                this.sec_time_flag = this.ratePrefs.getBoolean("sec_time_b", false);
                this.secondPrefs = getSharedPreferences("my_pref_second", Context.MODE_PRIVATE);
                if (SplashActivityNew.isActive) {
                    SplashActivityNew.isActive = false;
                    if (hasStoragePermissions()) {
                        if (!this.sec_time_flag) {
                            this.sec_time++;
                            this.ratePrefsEditor.putInt("sec_time", this.sec_time);
                            this.ratePrefsEditor.apply();
                        }
                        if (this.sec_time == 2 && !this.sec_time_flag) {
                            this.ratePrefsEditor.putBoolean("sec_time_b", true);
                            this.ratePrefsEditor.apply();
                            if (!this.secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                                if (!Glob.rating_val) {
                                    Glob.rating_val = true;
                                    RatingDialog1.RatedialogShow(this);
                                } else {
                                    checkForAppUpdate();
                                }
                            } else {
                                checkForAppUpdate();
                            }
                        } else {
                            checkForAppUpdate();
                        }
                    }
                }
            }
            // Posted for every 1001 result, granted or not, with a 300 ms delay. The runnables
            // posted earlier in this block wait 200 ms, so on the main thread this one runs after
            // them.
            new Handler().postDelayed(new MainActivityRunnable(this, 4), 300);
        }

        // Only an OK result for Glob.REQUEST_CODE_DELETE reaches the fragments. Each fragment is
        // skipped when its Glob reference is null, and each receives the original code, result and
        // intent.
        if (i == Activity.RESULT_OK && requestCode == Glob.REQUEST_CODE_DELETE) {

            if (Glob.time_line_fragmnet != null) {
                Glob.time_line_fragmnet.onActivityResult(requestCode, i, data);
            }

            if (Glob.fragment11 != null) {
                Glob.fragment11.onActivityResult(requestCode, i, data);
            }
            if (Glob.imagealbumfragment != null) {
                Glob.imagealbumfragment.onActivityResult(requestCode, i, data);
            }
        } else {
            // Any other result lands here, including the 12200 and 1001 cases above and a
            // cancelled delete. It drops the timeline's action mode reference and clears the
            // adapter's selected items.
            TimeLineFragment.actionMode = null;
            if (TimeLineFragment.momentAdapter != null) {
                TimeLineFragment.momentAdapter.clearSelection();
            }

        }
    }

    /**
     * Back first returns to page 0. Only from page 0 does it show an exit sheet or close the app,
     * and when the matching sheet is null or already showing, back does nothing.
     */
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "main_act_onBack");
        if (viewPager.getCurrentItem() != 0) {

            viewPager.setCurrentItem(0);
            // Returning to page 0 redraws the timeline list through the static adapter.
            if (TimeLineFragment.binding.rvTimeLine != null) {
                TimeLineFragment.momentAdapter.notifyDataSetChanged();
            }
        } else {
            if (Glob.Exit_dialog_ad_show.equals("yes")) {

                if (exitAdDialog != null && !exitAdDialog.isShowing()) {

                    exitAdDialog.show();
                    AppOpenManagerAds.check_ShowingAd = true;

                    // The ad space and the shimmer's media image are resized on each show from the
                    // current screenHeight: height / 5, with a floor of 300 pixels. Example: a
                    // 2400-pixel screen gives 480; a 1280-pixel screen gives 256, which is raised
                    // to 300.
                    ViewGroup.LayoutParams params = ((Space) exitAdBinding.privateLayout).getLayoutParams();
                    int height = screenHeight / 5;

                    if (height > 300) {
                        params.height = height;
                    } else {
                        params.height = 300;
                    }
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ((Space) exitAdBinding.privateLayout).setLayoutParams(params);

                    ViewGroup.LayoutParams params1 = ((ImageView) ((ForgotPasswordViews) exitAdBinding.favouriteLayout).favourite).getLayoutParams();
                    int height1 = screenHeight / 5;

                    if (height1 > 300) {
                        params1.height = height1;
                    } else {
                        params1.height = 300;
                    }
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ((ImageView) ((ForgotPasswordViews) exitAdBinding.favouriteLayout).favourite).setLayoutParams(params1);
                }
            } else {
                if (exitRateDialog != null && !exitRateDialog.isShowing()) {

                    // The flag is raised before the counter decides anything, so it stays true
                    // even when the app then closes without showing the sheet.
                    AppOpenManagerAds.check_ShowingAd = true;

                    SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    int value = sharedPreferences.getInt("storedValue", 0);

                    // Exit counter stops at 10; the rate dialog appears on the 3rd, 6th and 9th exit
                    if (value != 10) {
                        value++;
                        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
                        editor.putInt("storedValue", value);
                        editor.apply();

                        // Example: a stored 2 becomes 3 and the sheet appears; a stored 3 becomes
                        // 4 and the app closes. Once 10 is stored, every later back press on page
                        // 0 closes the app without changing the count.
                        if (value == 3 || value == 6 || value == 9) {
                            exitRateDialog.show();
                        } else {
                            // finishAffinity finishes this activity together with the activities
                            // below it in the same task.
                            finishAffinity();
                        }
                    } else {
                        finishAffinity();
                    }
                }
            }
        }
    }

    /**
     * The order of steps matters. Theme and language are applied before inflating, the screen is
     * measured before the exit sheets are sized, and setupTabs runs only after mainBinding and
     * viewPager are set. A missing required view stops creation with a NullPointerException that
     * names that view's resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Glob.applySavedTheme(this, Glob.savedTheme);
        Glob.update_lang(this);

        // Inflated without a parent. Its root is later cast to RelativeLayout for the activity
        // binding, so the layout's root must be a RelativeLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View appMainView = ViewFinder.findChildViewById(R.id.app_main_id, rootView);
        if (appMainView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.app_main_id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Each required child of app_main_id is looked up in turn, and viewId is updated before
        // every lookup. When one is missing, the chain stops, contentBinding stays null and viewId
        // names the missing view for the exception below. Views such as banner_txt, toolbar,
        // viewPager and whtsapp_status must exist but are not passed to the binding.
        MainContentBinding contentBinding = null;
        int viewId = R.id.banner_txt;
        TextView bannerTxt = ViewFinder.findChildViewById(viewId, appMainView);
        if (bannerTxt != null) {
            viewId = R.id.fabCamera;
            ImageView fabCamera = ViewFinder.findChildViewById(viewId, appMainView);
            if (fabCamera != null) {
                viewId = R.id.favrouite;
                ImageView favrouite = ViewFinder.findChildViewById(viewId, appMainView);
                if (favrouite != null) {
                    viewId = R.id.frm_layout;
                    FrameLayout frmLayout = ViewFinder.findChildViewById(viewId, appMainView);
                    if (frmLayout != null) {
                        viewId = R.id.img_menu;
                        ImageView imgMenu = ViewFinder.findChildViewById(viewId, appMainView);
                        if (imgMenu != null) {
                            viewId = R.id.iv_search;
                            ImageView ivSearch = ViewFinder.findChildViewById(viewId, appMainView);
                            if (ivSearch != null) {
                                viewId = R.id.layy_wp;
                                LinearLayout layyWp = ViewFinder.findChildViewById(viewId, appMainView);
                                if (layyWp != null) {
                                    viewId = R.id.lin_claner;
                                    LinearLayout linClaner = ViewFinder.findChildViewById(viewId, appMainView);
                                    if (linClaner != null) {
                                        viewId = R.id.lin_fav;
                                        LinearLayout linFav = ViewFinder.findChildViewById(viewId, appMainView);
                                        if (linFav != null) {
                                            viewId = R.id.lin_menu;
                                            LinearLayout linMenu = ViewFinder.findChildViewById(viewId, appMainView);
                                            if (linMenu != null) {
                                                viewId = R.id.lin_private;
                                                LinearLayout linPrivate = ViewFinder.findChildViewById(viewId, appMainView);
                                                if (linPrivate != null) {
                                                    viewId = R.id.ll_banner;
                                                    LinearLayout llBanner = ViewFinder.findChildViewById(viewId, appMainView);
                                                    if (llBanner != null) {
                                                        viewId = R.id.lock;
                                                        ImageView lock = ViewFinder.findChildViewById(viewId, appMainView);
                                                        if (lock != null) {
                                                            viewId = R.id.lvToDoList;
                                                            RelativeLayout lvToDoList = ViewFinder.findChildViewById(viewId, appMainView);
                                                            if (lvToDoList != null) {
                                                                viewId = R.id.remove_duplicate;
                                                                ImageView removeDuplicate = ViewFinder.findChildViewById(viewId, appMainView);
                                                                if (removeDuplicate != null) {
                                                                    viewId = R.id.shimmerLayout;
                                                                    ShimmerFrameLayout mainShimmer = ViewFinder.findChildViewById(viewId, appMainView);
                                                                    if (mainShimmer != null) {
                                                                        viewId = R.id.tab_layout;
                                                                        TabLayout tabLayout = ViewFinder.findChildViewById(viewId, appMainView);
                                                                        if (tabLayout != null) {
                                                                            viewId = R.id.text_regular;
                                                                            TextView textRegular = ViewFinder.findChildViewById(viewId, appMainView);
                                                                            if (textRegular != null) {
                                                                                viewId = R.id.toolbar;
                                                                                RelativeLayout toolbar = ViewFinder.findChildViewById(viewId, appMainView);
                                                                                if (toolbar != null) {
                                                                                    viewId = R.id.viewPager;
                                                                                    ViewPager pager = ViewFinder.findChildViewById(viewId, appMainView);
                                                                                    if (pager != null) {
                                                                                        viewId = R.id.whtsapp_status;
                                                                                        ImageView whtsappStatus = ViewFinder.findChildViewById(viewId, appMainView);
                                                                                        if (whtsappStatus != null) {
                                                                                            contentBinding = new MainContentBinding(
                                                                                                    (RelativeLayout) appMainView,
                                                                                                    fabCamera,
                                                                                                    frmLayout,
                                                                                                    imgMenu,
                                                                                                    layyWp,
                                                                                                    linClaner,
                                                                                                    linFav,
                                                                                                    linPrivate,
                                                                                                    llBanner,
                                                                                                    mainShimmer,
                                                                                                    tabLayout,
                                                                                                    textRegular
                                                                                            );
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // contentBinding is null only when a lookup above failed, and viewId still holds that
        // lookup's id, so the exception names the first missing view.
        if (contentBinding == null) {
            String missingId = appMainView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RelativeLayout mainRoot = (RelativeLayout) rootView;
        mainBinding = new ActivitySlideBinding(mainRoot, contentBinding, mainRoot, 1);
        setContentView(mainBinding.getRoot());
        // Set before the rest of onCreate runs, so code that reaches the activity through
        // MainActivity.instance during the steps below sees this instance.
        instance = this;

        // Target file for openCopyDatabaseStep, inside Glob.DOWNLOAD_Video. openCopyDatabaseStep
        // sets the same value again before copying.
        Glob.SAVE_DATABASE1 = new File(Glob.DOWNLOAD_Video + "/gallery2020.db");

        valuePrefs = getSharedPreferences("value_prefrence", MODE_PRIVATE);
        getSharedPreferences("rate_prefrence", MODE_PRIVATE);

        valuePrefsEditor = valuePrefs.edit();

        boolean openFirstTime = valuePrefs.getBoolean("value_open", false);
        // The interstitial is loaded here only when Glob.issplash_intercall is false.
        if (!Glob.issplash_intercall) {
            Google_inter_ads.GoogleIntrestial(this);
        }

        // A new AppOpenManagerAds is created only when no app-open ad is held and the application
        // object is available. Its constructor receives the application, not this activity.
        if (AppOpenManagerAds.openAd == null) {
            if (MyApplication.getInstance() != null) {
                new AppOpenManagerAds(MyApplication.getInstance());
            }
        }

        frameLayout = (FrameLayout) mainBinding.getRoot().findViewById(R.id.frm_layout);

        // With banners on, the slot shows either a more-apps card, when
        // only_show_more_app_native_banner is "yes" and the remote list has entries, or a small
        // native ad when the device is online. With banners off, the container is hidden. When the
        // list is empty or the device is offline, the slot is left as inflated.
        if (Glob.banner_google_show.equals("yes")) {

            if (Glob.only_show_more_app_native_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {

                if (Glob.isConnected(this)) {

                    loadNativeAd(frameLayout, Glob.GOOGLE_SMALL_NATIVE_BANNER_MAIN);

                }
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        g_AppUtils.createDirectory(g_Constants.EXTERNAL_DIRECTORY);

        // Measured before the exit sheet sizing further down, which reads screenHeight. If this
        // moved below that sizing, a first launch would compute 0 / 5 and fall back to the
        // 300-pixel floor.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "main_act_onCreat");
        getSupportFragmentManager();

        // Both sheets first get a bare instance. The block below replaces the one that matches
        // Exit_dialog_ad_show with a fully built sheet, so the other remains an empty dialog that
        // is never shown.
        exitAdDialog = new BottomSheetDialog(this, R.style.Exi_diolog_theme1);
        exitRateDialog = new BottomSheetDialog(this, R.style.Exi_diolog_theme1);
        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
        // Height of the full display. The exit sheet windows are laid out at this height and the
        // full width.
        int screenHeight1 = displayMetrics1.heightPixels;
        // Labelled block: a successful build leaves it with break. Reaching the end of either
        // branch means a view was missing, and that branch throws.
        exitDialogs:
        {
            // In the ad sheet chain, the outer ids use id, while the ids inside the nested shimmer
            // layout use their own variables. Each else branch copies the failing id back into id,
            // so the single throw below names the right resource.
            if (Glob.Exit_dialog_ad_show.equals("yes")) {

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View dialogView = layoutInflater.inflate(R.layout.exit_dialog_with_ad, null, false);

                int id = R.id.bignative_rel;
                RelativeLayout bignativeRel = ViewFinder.findChildViewById(id, dialogView);
                if (bignativeRel != null) {

                    id = R.id.frame;
                    FrameLayout frame = ViewFinder.findChildViewById(id, dialogView);
                    if (frame != null) {

                        id = R.id.ll_main;
                        LinearLayout llMain = ViewFinder.findChildViewById(id, dialogView);
                        if (llMain != null) {

                            id = R.id.shimmerLayout;
                            View shimmerLayout = ViewFinder.findChildViewById(id, dialogView);
                            if (shimmerLayout != null) {

                                int shimmerId = R.id.ad_media_shimmer;
                                ImageView adMediaShimmer = ViewFinder.findChildViewById(shimmerId, shimmerLayout);
                                if (adMediaShimmer != null) {

                                    int shimmerId0 = R.id.ads;
                                    TextView ads = ViewFinder.findChildViewById(shimmerId0, shimmerLayout);
                                    if (ads != null) {

                                        int shimmerId1 = R.id.appinstall_app_icon;
                                        ImageView appInstallAppIcon = ViewFinder.findChildViewById(shimmerId1, shimmerLayout);
                                        if (appInstallAppIcon != null) {

                                            int shimmerId2 = R.id.appinstall_body;
                                            TextView appInstallBody = ViewFinder.findChildViewById(shimmerId2, shimmerLayout);
                                            if (appInstallBody != null) {

                                                int shimmerId3 = R.id.appinstall_call_to_action;
                                                TextView appInstallCallToAction = ViewFinder.findChildViewById(shimmerId3, shimmerLayout);
                                                if (appInstallCallToAction != null) {

                                                    int shimmerId4 = R.id.appinstall_headline1;
                                                    TextView appInstallHeadline = ViewFinder.findChildViewById(shimmerId4, shimmerLayout);
                                                    if (appInstallHeadline != null) {

                                                        int shimmerId5 = R.id.mainlinear;
                                                        LinearLayout mainlinear = ViewFinder.findChildViewById(shimmerId5, shimmerLayout);
                                                        if (mainlinear != null) {

                                                            RelativeLayout shimmerRel = (RelativeLayout) shimmerLayout;
                                                            int shimmerId6 = R.id.view_ad;
                                                            LinearLayout viewAd = ViewFinder.findChildViewById(shimmerId6, shimmerLayout);
                                                            if (viewAd != null) {

                                                                // The shimmer placeholder's views are wrapped in
                                                                // their own binding first, and that binding is then
                                                                // passed as one argument of the outer sheet binding.
                                                                ForgotPasswordViews shimmerBinding = new ForgotPasswordViews(
                                                                        shimmerRel,
                                                                        adMediaShimmer,
                                                                        ads,
                                                                        appInstallAppIcon,
                                                                        appInstallBody,
                                                                        appInstallCallToAction,
                                                                        appInstallHeadline,
                                                                        mainlinear,
                                                                        shimmerRel,
                                                                        viewAd,
                                                                        3
                                                                );
                                                                id = R.id.shimmerLayout_big;
                                                                ShimmerFrameLayout shimmerLayoutBig = ViewFinder.findChildViewById(id, dialogView);
                                                                if (shimmerLayoutBig != null) {

                                                                    id = R.id.space;
                                                                    Space space = ViewFinder.findChildViewById(id, dialogView);
                                                                    if (space != null) {

                                                                        id = R.id.tap_to_exit;
                                                                        TextView tapToExit = ViewFinder.findChildViewById(id, dialogView);
                                                                        if (tapToExit != null) {

                                                                            id = R.id.tvSpace;
                                                                            TextView tvSpace = ViewFinder.findChildViewById(id, dialogView);
                                                                            if (tvSpace != null) {

                                                                                id = R.id.txt_space_frm;
                                                                                FrameLayout txtSpaceFrm = ViewFinder.findChildViewById(id, dialogView);
                                                                                if (txtSpaceFrm != null) {

                                                                                    exitAdBinding = new ForgotPasswordViews(
                                                                                            (RelativeLayout) dialogView,
                                                                                            bignativeRel,
                                                                                            frame,
                                                                                            llMain,
                                                                                            shimmerBinding,
                                                                                            shimmerLayoutBig,
                                                                                            space,
                                                                                            tapToExit,
                                                                                            tvSpace,
                                                                                            txtSpaceFrm,
                                                                                            4
                                                                                    );
                                                                                    exitAdDialog = new BottomSheetDialog(this, R.style.Exi_diolog_theme1);
                                                                                    exitAdDialog.setContentView(exitAdBinding.getRoot());
                                                                                    (exitAdDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight1);
                                                                                    WindowUtils2.setWindowBackground(Color.TRANSPARENT, (exitAdDialog.getWindow()));

                                                                                    break exitDialogs;
                                                                                }
                                                                                id = R.id.txt_space_frm;
                                                                            } else {
                                                                                id = R.id.tvSpace;
                                                                            }
                                                                        } else {
                                                                            id = R.id.tap_to_exit;
                                                                        }
                                                                    } else {
                                                                        id = R.id.space;
                                                                    }
                                                                } else {
                                                                    id = R.id.shimmerLayout_big;
                                                                }
                                                            } else {
                                                                id = shimmerId6;
                                                            }
                                                        } else {
                                                            id = shimmerId5;
                                                        }
                                                    } else {
                                                        id = shimmerId4;
                                                    }
                                                } else {
                                                    id = shimmerId3;
                                                }
                                            } else {
                                                id = shimmerId2;
                                            }
                                        } else {
                                            id = shimmerId1;
                                        }
                                    } else {
                                        id = shimmerId0;
                                    }
                                } else {
                                    id = shimmerId;
                                }
                            } else {
                                id = R.id.shimmerLayout;
                            }
                        } else {
                            id = R.id.ll_main;
                        }
                    } else {
                        id = R.id.frame;
                    }
                } else {
                    id = R.id.bignative_rel;
                }
                // Reached only when some lookup in the ad sheet chain failed; a complete build has
                // already left the block with break.
                String missingId = dialogView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                // Rating sheet: the same chain over dialog_exit_rate. id is left on the first
                // missing view, and a complete build leaves the block with break.
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View dialogView = layoutInflater.inflate(R.layout.dialog_exit_rate, null, false);
                int id = R.id.btn_ratenow;
                TextView btnRatenow = ViewFinder.findChildViewById(id, dialogView);
                if (btnRatenow != null) {

                    id = R.id.img_best;
                    ImageView imgBest = ViewFinder.findChildViewById(id, dialogView);
                    if (imgBest != null) {

                        id = R.id.img_rate1;
                        ImageView imgRate1 = ViewFinder.findChildViewById(id, dialogView);
                        if (imgRate1 != null) {

                            id = R.id.img_rate2;
                            ImageView imgRate2 = ViewFinder.findChildViewById(id, dialogView);
                            if (imgRate2 != null) {

                                id = R.id.img_rate3;
                                ImageView imgRate3 = ViewFinder.findChildViewById(id, dialogView);
                                if (imgRate3 != null) {

                                    id = R.id.img_rate4;
                                    ImageView imgRate4 = ViewFinder.findChildViewById(id, dialogView);
                                    if (imgRate4 != null) {

                                        id = R.id.img_rate5;
                                        ImageView imgRate5 = ViewFinder.findChildViewById(id, dialogView);
                                        if (imgRate5 != null) {

                                            id = R.id.img_rate_icon;
                                            ImageView imgRateIcon = ViewFinder.findChildViewById(id, dialogView);
                                            if (imgRateIcon != null) {

                                                id = R.id.ivCancel;
                                                ImageView ivCancel = ViewFinder.findChildViewById(id, dialogView);
                                                if (ivCancel != null) {

                                                    id = R.id.lin_main;
                                                    LinearLayout linMain = ViewFinder.findChildViewById(id, dialogView);
                                                    if (linMain != null) {

                                                        id = R.id.lin_star;
                                                        LinearLayout linStar = ViewFinder.findChildViewById(id, dialogView);
                                                        if (linStar != null) {

                                                            id = R.id.rate_bar;
                                                            RatingBar rateBar = ViewFinder.findChildViewById(id, dialogView);
                                                            if (rateBar != null) {

                                                                id = R.id.txt_exit;
                                                                TextView txtExit = ViewFinder.findChildViewById(id, dialogView);
                                                                if (txtExit != null) {

                                                                    id = R.id.txt_rate_msg;
                                                                    TextView txtRateMsg = ViewFinder.findChildViewById(id, dialogView);
                                                                    if (txtRateMsg != null) {

                                                                        id = R.id.txt_title_rate;
                                                                        TextView txtTitleRate = ViewFinder.findChildViewById(id, dialogView);
                                                                        if (txtTitleRate != null) {

                                                                            exitRateBinding = new PhotoItemHolder(
                                                                                    (LinearLayout) dialogView,
                                                                                    btnRatenow,
                                                                                    imgBest,
                                                                                    imgRate1,
                                                                                    imgRate2,
                                                                                    imgRate3,
                                                                                    imgRate4,
                                                                                    imgRate5,
                                                                                    imgRateIcon,
                                                                                    ivCancel,
                                                                                    linMain,
                                                                                    linStar,
                                                                                    rateBar,
                                                                                    txtExit,
                                                                                    txtTitleRate
                                                                            );
                                                                            // The rating sheet can be closed with back, but a
                                                                            // touch outside it does not close it.
                                                                            exitRateDialog = new BottomSheetDialog(this, R.style.Exi_diolog_theme1);
                                                                            exitRateDialog.setContentView((LinearLayout) exitRateBinding.rootView);
                                                                            (exitRateDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight1);
                                                                            WindowUtils2.setWindowBackground(Color.TRANSPARENT, (exitRateDialog.getWindow()));
                                                                            exitRateDialog.setCancelable(true);
                                                                            exitRateDialog.setCanceledOnTouchOutside(false);
                                                                            break exitDialogs;
                                                                        } else {
                                                                            id = R.id.txt_title_rate;
                                                                        }
                                                                    } else {
                                                                        id = R.id.txt_rate_msg;
                                                                    }
                                                                } else {
                                                                    id = R.id.txt_exit;
                                                                }
                                                            } else {
                                                                id = R.id.rate_bar;
                                                            }
                                                        } else {
                                                            id = R.id.lin_star;
                                                        }
                                                    } else {
                                                        id = R.id.lin_main;
                                                    }
                                                } else {
                                                    id = R.id.ivCancel;
                                                }
                                            } else {
                                                id = R.id.img_rate_icon;
                                            }
                                        } else {
                                            id = R.id.img_rate5;
                                        }
                                    } else {
                                        id = R.id.img_rate4;
                                    }
                                } else {
                                    id = R.id.img_rate3;
                                }
                            } else {
                                id = R.id.img_rate2;
                            }
                        } else {
                            id = R.id.img_rate1;
                        }
                    } else {
                        id = R.id.img_best;
                    }
                } else {
                    id = R.id.btn_ratenow;
                }
                String missingId = dialogView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }

        // Sizing and listeners follow the same flag as the build above, so they touch only the
        // binding that was built; the other binding is null here.
        if (Glob.Exit_dialog_ad_show.equals("yes")) {

            ViewGroup.LayoutParams params = ((Space) exitAdBinding.privateLayout).getLayoutParams();
            int height = screenHeight / 5;

            if (height > 300) {
                params.height = height;
            } else {
                params.height = 300;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((Space) exitAdBinding.privateLayout).setLayoutParams(params);

            ViewGroup.LayoutParams params1 = ((ImageView) ((ForgotPasswordViews) exitAdBinding.favouriteLayout).favourite).getLayoutParams();
            int height1 = screenHeight / 5;

            if (height1 > 300) {
                params1.height = height1;
            } else {
                params1.height = 300;
            }
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((ImageView) ((ForgotPasswordViews) exitAdBinding.favouriteLayout).favourite).setLayoutParams(params1);

            ((TextView) exitAdBinding.lock).setOnClickListener(new MainClickListener(this, 7));

            // The ad exit sheet shows either a more-apps card, when only_show_more_app_native is
            // "yes" and the remote list has entries, or a native ad loaded from
            // Glob.exit_native_ad_id. With the flag on and an empty list, the shimmer placeholder
            // stays.
            if (Glob.only_show_more_app_native.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    showMoreAppNative();
                }
            } else {
                loadExitNativeAd(Glob.exit_native_ad_id);
            }
        } else {

            ((ImageView) exitRateBinding.footerView).setOnClickListener(new MainClickListener(this, 8));

            ((ImageView) exitRateBinding.badgeView).setOnClickListener(new MainClickListener(this, 15));


            ((ImageView) exitRateBinding.menuView).setOnClickListener(new MainClickListener(this, 18));

            ((ImageView) exitRateBinding.previewView).setOnClickListener(new MainClickListener(this, 19));

            ((ImageView) exitRateBinding.thumbnail).setOnClickListener(new MainClickListener(this, 20));

            // Stored in order, so index 0 is the first star. updateRatingStars(4) then fills the
            // first four.
            starViews[0] = (ImageView) exitRateBinding.footerView;
            starViews[1] = (ImageView) exitRateBinding.badgeView;
            starViews[2] = (ImageView) exitRateBinding.menuView;
            starViews[3] = (ImageView) exitRateBinding.previewView;
            starViews[4] = (ImageView) exitRateBinding.thumbnail;
            selectedStars = 4;
            updateRatingStars(selectedStars);

            exitRateBinding.captionText.setOnClickListener(new MainClickListener(this, 21));

            ((ImageView) exitRateBinding.iconHolder).setOnClickListener(new MainClickListener(this, 22));

            exitRateBinding.metaHolder.setOnClickListener(new MainClickListener(this, 23));

            ((ImageView) exitRateBinding.iconHolder).setOnClickListener(new MainClickListener(this, 0));
        }

        // Creates the download folder when it does not exist. openWhatsAppStatus repeats this
        // check before opening the saver.
        if (!Glob.DOWNLOAD_Video.exists()) {
            File creat = Glob.DOWNLOAD_Video;
            creat.mkdir();
        }


        // Built once and reused. showWhatsAppInstallDialog only rebinds its buttons and shows it
        // when it is not already visible.
        wppInstallDialog = new Dialog(this);
        wppInstallDialog.setContentView(R.layout.dwp_install_dialog);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, wppInstallDialog.getWindow());
        (wppInstallDialog.getWindow()).setGravity(Gravity.CENTER);
        wppInstallDialog.setCancelable(true);
        wppInstallDialog.setCanceledOnTouchOutside(false);
        (wppInstallDialog.getWindow())
                .setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        (wppInstallDialog.getWindow()).getAttributes().windowAnimations =
                R.style.Exi_diolog_theme1;
        // Looked up after setContentView, because findViewById on a Dialog searches the content
        // view that has been set.
        permiOkText = (TextView) wppInstallDialog.findViewById(R.id.permi_ok);
        dialogNoText = (TextView) wppInstallDialog.findViewById(R.id.dialog_no);

        ((MainContentBinding) mainBinding.content).cleanerLayout.setOnClickListener(new MainClickListener(this, 1));
        ((MainContentBinding) mainBinding.content).whatsAppLayout.setOnClickListener(new MainClickListener(this, 2));
        ((MainContentBinding) mainBinding.content).privateLayout.setOnClickListener(new MainClickListener(this, 3));
        ((MainContentBinding) mainBinding.content).favLayout.setOnClickListener(new MainClickListener(this, 4));

        // Assigned before setupTabs, which moves this field to page 0 and would fail while the
        // field is still null.
        viewPager = (ViewPager) mainBinding.getRoot().findViewById(R.id.viewPager);
        setupTabs(viewPager);
        // With three pages, a limit of 3 keeps all three pages created, so switching tabs does not
        // tear down a page.
        viewPager.setOffscreenPageLimit(3);

        // Runs after the tabs are set up. It copies the database only while the target file does
        // not exist yet.
        openCopyDatabaseStep();

        viewPager.setOnPageChangeListener(new PageChangeListener(this, 0));

        ((MainContentBinding) mainBinding.content).fabCamera.setOnClickListener(new MainClickListener(this, 5));
        String grid_size =
                g_SharedPref.getSharedPrefData(
                        self,
                        "GridColumn");
        ((MainContentBinding) mainBinding.content).imgMenu.setOnClickListener(new MainClickListener(this, 6));

        boolean is_first_time =
                PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("is_first_time", true);

        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(this);

        // The recent-time mark is stored only once, on the first run. Parsing the formatted
        // current time drops the milliseconds.
        if (!sharedPref.getBoolean("firstRecent", false)) {
            try {
                Date date0 = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                g_SharedPref.setRecentTime(getApplicationContext(), date0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("firstRecent", true);
            editor.apply();
        }

        permissionLauncher = registerForActivityResult(new SettingsResultContract(), new MainActivityCallback(this, 2));


    }

    // Copies the saved database file to the download folder once
    public static void openCopyDatabaseStep() {
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_importDB");
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        new File(absolutePath);
        Environment.getDataDirectory();
        Glob.SAVE_DATABASE1 = new File(Glob.DOWNLOAD_Video + "/gallery2020.db");
        // The source is Glob.SAVE_DATABASE and the target Glob.SAVE_DATABASE1. An existing target
        // is never overwritten, so a fresh copy needs that file removed first.
        File source = Glob.SAVE_DATABASE;
        if (!Glob.mSdCard111.exists()) {
            Glob.mSdCard111.mkdirs();
        }
        File target = Glob.SAVE_DATABASE1;
        try {
            if (!target.exists()) {
                // transferFrom copies sourceChannel.size() bytes to position 0 of the target. A
                // missing source throws FileNotFoundException before the target stream is opened,
                // and the IOException catch prints it, so no target file is created.
                FileChannel sourceChannel = new FileInputStream(source).getChannel();
                FileChannel targetChannel = new FileOutputStream(target).getChannel();
                targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
                sourceChannel.close();
                targetChannel.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 11 and later the answer is all-files access alone. Earlier versions need both
     * read and write storage permissions, so one of them granted on its own still gives false.
     * hasStoragePermissions and hasStorageAccess run the same check.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        int readCheck = ColorUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int writeCheck = ColorUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts an asynchronous native ad load for the given unit id. A loaded ad goes to
     * BannerNativeAdLoadedListener and load events go to BannerAdListener, and both receive the
     * container to fill. The content rating cap from Glob travels in the AdMob network extras
     * bundle.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String GOOGLE_SMALL_NATIVE_BANNER_MAIN) {
        AdLoader adLoader =
                new AdLoader.Builder(MainActivity.this, GOOGLE_SMALL_NATIVE_BANNER_MAIN)
                        .forNativeAd(
                                new BannerNativeAdLoadedListener(this, frameLayout))
                        .withAdListener(
                                new BannerAdListener(this, frameLayout))
                        .build();

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        AdRequest request =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        adLoader.loadAd(request);
    }

    /**
     * Fills the main banner slot with one entry from the remote more-apps list, replacing whatever
     * the slot held, and hides the shimmer placeholder. The caller in onCreate makes sure the list
     * is not empty.
     */
    public final void showMoreAppBanner() {
        ((MainContentBinding) mainBinding.content).shimmerLayout.setVisibility(View.GONE);

        LayoutInflater layoutInflater = MainActivity.this.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.banner_clone, (ViewGroup) null);

        ImageView app_icon = (ImageView) inflate.findViewById(R.id.app_icon);
        TextView app_title = (TextView) inflate.findViewById(R.id.app_title);
        TextView hero_description = (TextView) inflate.findViewById(R.id.app_des);
        Button button_action = (Button) inflate.findViewById(R.id.button_action);


        ((MainContentBinding) mainBinding.content).bannerLayout.removeAllViews();
        ((MainContentBinding) mainBinding.content).bannerLayout.addView(inflate);

        // Glob.ad_counter is shared with showMoreAppNative and is raised before use, wrapping to 0
        // when it reaches the list size. Example with three apps: counter 0 shows index 1, then
        // index 2, then the step to 3 resets it to 0 and index 0 shows. A banner and then an exit
        // card take consecutive entries.
        Glob.ad_counter++;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int i = Glob.ad_counter;
        // The icon is loaded with Glide. The button label is fixed English text rather than a
        // string resource.
        com.bumptech.glide.GlideApp.getRetriever(MainActivity.this).get(MainActivity.this).load(RemoteConfigManager.moreapp_list.get(i).getAppIcon()).into(app_icon);
        app_title.setText(RemoteConfigManager.moreapp_list.get(i).getAppName());
        hero_description.setText(RemoteConfigManager.moreapp_list.get(i).getAppDescription());
        button_action.setText("Install");

        // The card and its button get different listener modes but carry the same list index i,
        // the entry shown here.
        inflate.setOnClickListener(new MoreAppsClickListener2(this, i, 0));

        button_action.setOnClickListener(new MoreAppsClickListener2(this, i, 1));


        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "mainact_moreads_Banner_show");

    }

    /**
     * Exit-sheet counterpart of showMoreAppBanner. It hides the ad sheet's shimmer, places
     * google_native_clone in the sheet's frame and takes the next entry from the shared
     * Glob.ad_counter rotation. It sets the icon, title, description and banner image and binds
     * three clickable areas.
     */
    public final void showMoreAppNative() {
        ((ShimmerFrameLayout) exitAdBinding.rootLayout).setVisibility(View.GONE);

        LayoutInflater layoutInflater = MainActivity.this.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.google_native_clone, (ViewGroup) null);

        ImageView app_icon = (ImageView) inflate.findViewById(R.id.appinstall_app_icon);
        TextView app_title = (TextView) inflate.findViewById(R.id.appinstall_headline1);
        TextView hero_description = (TextView) inflate.findViewById(R.id.appinstall_body);
        RelativeLayout view_ad = (RelativeLayout) inflate.findViewById(R.id.view_ad);
        TextView install_btn = (TextView) inflate.findViewById(R.id.appinstall_call_to_action);

        ((FrameLayout) exitAdBinding.wallpaperLayout).removeAllViews();

        ((FrameLayout) exitAdBinding.wallpaperLayout).addView(inflate);

        Glob.ad_counter++;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int i = Glob.ad_counter;

        com.bumptech.glide.GlideApp.getRetriever(MainActivity.this).get(MainActivity.this).load(RemoteConfigManager.moreapp_list.get(i).getAppIcon()).into(app_icon);

        app_title.setText(RemoteConfigManager.moreapp_list.get(i).getAppName());
        hero_description.setText(RemoteConfigManager.moreapp_list.get(i).getAppDescription());

        install_btn.setText("Install");

        ImageView image_aled = (ImageView) inflate.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams1 = image_aled.getLayoutParams();
        // The media image height follows the exit sheet rule: screenHeight / 5, with a floor of
        // 300 pixels. Example: 1500 / 5 is exactly 300, which is not above the floor, so 300 is
        // used.
        int height = screenHeight / 5;
        if (height > 300) {
            layoutParams1.height = height;
        } else {
            layoutParams1.height = 300;
        }
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        image_aled.setLayoutParams(layoutParams1);

        com.bumptech.glide.GlideApp.getRetriever(MainActivity.this).get(MainActivity.this).load(RemoteConfigManager.moreapp_list.get(i).getAppBanner()).into(image_aled);

        install_btn.setOnClickListener(new MoreAppsClickListener2(this, i, 2));

        // Button, card and media image carry modes 2, 3 and 4, all with the same index i.
        view_ad.setOnClickListener(new MoreAppsClickListener2(this, i, 3));
        image_aled.setOnClickListener(new MoreAppsClickListener2(this, i, 4));

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_exit_native_show");
    }

    /**
     * Builds a new dialog from dialog_allow_permission on every call and checks its four required
     * views in turn; a missing one throws with its name. The dialog cannot be cancelled by back or
     * outside touch. Showing it raises check_ShowingAd and Glob.dialogOpennnn and stores
     * "value_open" as true before the close and OK listeners are set.
     */
    public final void showAllowPermissionDialog() {

        allowPermissionDialog = new Dialog(self);

        LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
        View dialogView = layoutInflater.inflate(R.layout.dialog_allow_permission, null, false);

        int id = R.id.img_close;
        ImageView ivClose = ViewFinder.findChildViewById(id, dialogView);

        if (ivClose != null) {

            id = R.id.linnn;
            LinearLayout linnn = ViewFinder.findChildViewById(id, dialogView);

            if (linnn != null) {

                id = R.id.permi_can1;
                TextView permiCan1 = ViewFinder.findChildViewById(id, dialogView);

                if (permiCan1 != null) {

                    id = R.id.permi_ok1;
                    TextView permiOk1 = ViewFinder.findChildViewById(id, dialogView);

                    if (permiOk1 != null) {

                        RelativeLayout rootView = (RelativeLayout) dialogView;

                        allowPermissionDialog.setContentView(rootView);
                        WindowUtils2.setWindowBackground(Color.TRANSPARENT, allowPermissionDialog.getWindow());
                        (allowPermissionDialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        (allowPermissionDialog.getWindow()).setWindowAnimations(R.style.Exi_diolog_theme1);
                        allowPermissionDialog.setCancelable(false);
                        allowPermissionDialog.setCanceledOnTouchOutside(false);
                        allowPermissionDialog.show();
                        AppOpenManagerAds.check_ShowingAd = true;
                        Glob.dialogOpennnn = true;
                        valuePrefsEditor.putBoolean("value_open", true);
                        valuePrefsEditor.apply();

                        ivClose.setOnClickListener(new MainClickListener(this, 10));

                        permiOk1.setOnClickListener(new MainClickListener(this, 11));
                        return;
                    }
                }
            }
        }

        String resourceName = dialogView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each branch sends a runtime request with code 1011, so the answer always arrives in
     * onRequestPermissionsResult. Android 11 and later ask for all-files access. Older versions
     * ask for write and read together, and the handler needs both entries granted.
     */
    public final void requestStoragePermission() {

        AppOpenManagerAds.check_ShowingAd = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean shouldShowRequest = ColorUtils.shouldShowRequestPermissionRationale(
                    self, "android.permission.MANAGE_EXTERNAL_STORAGE");

            String[] permissions = {"android.permission.MANAGE_EXTERNAL_STORAGE"};
            ColorUtils.requestPermissions(self, permissions, 1011);
        } else if (ColorUtils.shouldShowRequestPermissionRationale(
                self, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            boolean shouldShowRequest = ColorUtils.shouldShowRequestPermissionRationale(
                    self, "android.permission.READ_EXTERNAL_STORAGE");

            String[] permissions = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };
            ColorUtils.requestPermissions(self, permissions, 1011);
        } else {
            String[] permissions = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };
            ColorUtils.requestPermissions(self, permissions, 1011);
        }
    }

    /**
     * Builds a new bottom-aligned, full-width dialog on every call. Back and outside touches leave
     * it open, so its two buttons (modes 12 and 13) are the only controls.
     * onRequestPermissionsResult avoids opening a second one while one is showing.
     */
    public final void showSettingPermissionDialog() {
        settingPermissionDialog = new Dialog(this);
        settingPermissionDialog.setContentView(R.layout.dialog_setting_permission_new);
        settingPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);

        settingPermissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        (settingPermissionDialog.getWindow()).getAttributes().windowAnimations =
                R.style.Exi_diolog_theme1;
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, settingPermissionDialog.getWindow());

        // Looked up with findViewById and used without null checks, so the layout must contain
        // btnCancel and permi_ok1.
        ImageView ivClose = (ImageView) settingPermissionDialog.findViewById(R.id.btnCancel);
        TextView permiOk1 = (TextView) settingPermissionDialog.findViewById(R.id.permi_ok1);
        settingPermissionDialog.setCancelable(false);
        settingPermissionDialog.setCanceledOnTouchOutside(false);
        settingPermissionDialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        Glob.dialogOpennnn = true;
        valuePrefsEditor.putBoolean("value_open", true);
        valuePrefsEditor.apply();

        ivClose.setOnClickListener(new MainClickListener(this, 12));

        permiOk1.setOnClickListener(new MainClickListener(this, 13));
    }


    /**
     * Raises check_ShowingAd before leaving, then opens the url with ACTION_VIEW. When no activity
     * can handle it, the same intent is offered through a chooser; that second start is outside
     * the try.
     */
    public final void openLink(Context context, String url) {
        AppOpenManagerAds.check_ShowingAd = true;
        try {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)), null));
        }
    }

    /**
     * Ends any timeline selection and resets the duplicate scan state (cancel flag false, both
     * photo counts zero), then starts g_ScanningActivity with FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openScanner() {
        if (TimeLineFragment.actionMode != null) {
            TimeLineFragment.actionMode.finish();
            TimeLineFragment.actionMode = null;
        }
        DuplicateUtils.setCancelFlag(MainActivity.this, false);
        DuplicateUtils.internalPhotoCount = 0;
        DuplicateUtils.externalPhotoCount = 0;
        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_SacnnerIntent");
        Intent intent = new Intent(MainActivity.this, g_ScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts FavouriteActivity. Unlike the scanner, private folder and status paths, it leaves any
     * timeline selection as it is.
     */
    public final void openFavourites() {

        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_FAvIntent");
        Intent intent = new Intent(MainActivity.this, FavouriteActivity.class);
        startActivity(intent);

    }

    /**
     * Attaches a new pager adapter to the tab strip, then loads the launch counter and creates
     * appUpdateManager, so it must run before checkForAppUpdate or the update query in onResume.
     * onResume calls it again after a pending permission check, which rebuilds the adapter and
     * repeats the launch logic.
     */
    public final void setupTabs(ViewPager viewPager) {
        // Setup adapter
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // The code below moves the viewPager field, not the parameter, so the field must already
        // be set. getTabAt(0) to getTabAt(2) need at least three pages from the adapter; with
        // fewer, they return null and this throws.
        viewPager.setAdapter(adapter);
        ((MainContentBinding) mainBinding.content).tabLayout.setupWithViewPager(viewPager);

        // Initialize the first tab by default
        this.viewPager.setCurrentItem(0);
        ((MainContentBinding) mainBinding.content).tabLayout.getTabAt(0).setText(getResources().getString(R.string.lbl_moments))
                .setIcon(R.drawable.ic_moments_selected);
        ((MainContentBinding) mainBinding.content).tabLayout.getTabAt(1).setText(getResources().getString(R.string.lbl_album))
                .setIcon(R.drawable.ic_album);
        ((MainContentBinding) mainBinding.content).tabLayout.getTabAt(2).setText(getResources().getString(R.string.str_video))
                .setIcon(R.drawable.ic_videos);

        // Give each tab a custom view with its title
        for (int i = 0; i < ((MainContentBinding) mainBinding.content).tabLayout.getTabCount(); i++) {
            // Each tab gets tab_layout1 as its custom view, with the tab's text copied in. Only
            // tab 0 gets an icon in the custom view here: the highlighted moments icon.
            TabLayout.Tab tab = ((MainContentBinding) mainBinding.content).tabLayout.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout1, ((MainContentBinding) mainBinding.content).tabLayout, false);

            tabTitle = (TextView) relativeLayout.findViewById(R.id.tab_title);
            tabIcon = (ImageView) relativeLayout.findViewById(R.id.img_icon);

            tabTitle.setText(tab.getText());

            if (i == 0) {
                tabIcon.setImageResource(R.drawable.ic_moments_selected);
            }
            tab.setCustomView(relativeLayout);
        }


        // Listener for tab selection
        ((MainContentBinding) mainBinding.content).tabLayout.addOnTabSelectedListener(
                new TabSelectListener(this));


        ratePrefs = getSharedPreferences("rate_share_prefrence", MODE_PRIVATE);

        ratePrefsEditor = ratePrefs.edit();
        sec_time = ratePrefs.getInt("sec_time", 0);
        sec_time_flag = ratePrefs.getBoolean("sec_time_b", false);
        secondPrefs = getSharedPreferences("my_pref_second", MODE_PRIVATE);
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        // The same counting as in onActivityResult, with one difference: on Android 11 and later,
        // reaching the second launch sets Glob.rating_val and Glob.data_load instead of opening
        // RatingDialog1 here. Without access, storage access is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (this.hasStorageAccess()) {

                // Runs only once per splash start because isActive is cleared here. Example: a
                // stored sec_time of 1 with sec_time_b false becomes 2 and true, and with
                // "ratefirsttime_vp" unset and rating_val false the two Glob flags are set. A
                // first launch, going from 0 to 1, goes to checkForAppUpdate.
                if (SplashActivityNew.isActive) {
                    SplashActivityNew.isActive = false;
                    if (!sec_time_flag) {
                        sec_time += 1;
                        ratePrefsEditor.putInt("sec_time", sec_time);
                        ratePrefsEditor.apply();
                    }

                    if (sec_time == 2 && !sec_time_flag) {

                        ratePrefsEditor.putBoolean("sec_time_b", true);
                        ratePrefsEditor.apply();

                        if (!secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                            if (!Glob.rating_val) {
                                Glob.rating_val = true;
                                Glob.data_load = true;

                            } else {
                                checkForAppUpdate();
                            }
                        } else {
                            checkForAppUpdate();
                        }
                    } else {
                        checkForAppUpdate();
                    }
                }
            } else {
                requestStoragePermission();
            }
        } else {
            if (this.hasStorageAccess()) {
                // Below Android 11 the counters are read again, giving the same values as just
                // above, before the same counting. At the second launch this branch opens
                // RatingDialog1.
                ratePrefs = getSharedPreferences("rate_share_prefrence", MODE_PRIVATE);

                ratePrefsEditor = ratePrefs.edit();
                sec_time = ratePrefs.getInt("sec_time", 0);
                sec_time_flag = ratePrefs.getBoolean("sec_time_b", false);
                secondPrefs = getSharedPreferences("my_pref_second", MODE_PRIVATE);
                if (SplashActivityNew.isActive) {
                    SplashActivityNew.isActive = false;
                    if (!sec_time_flag) {
                        sec_time += 1;
                        ratePrefsEditor.putInt("sec_time", sec_time);
                        ratePrefsEditor.apply();
                    }

                    if (sec_time == 2 && !sec_time_flag) {

                        ratePrefsEditor.putBoolean("sec_time_b", true);
                        ratePrefsEditor.apply();

                        if (!secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                            if (!Glob.rating_val) {
                                Glob.rating_val = true;
                                RatingDialog1.RatedialogShow(this);
                            } else {
                                checkForAppUpdate();
                            }
                        } else {
                            checkForAppUpdate();
                        }
                    } else {
                        checkForAppUpdate();
                    }
                }
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Asks for update info, which MainActivityCallback mode 0 handles, and registers
     * installStateListener for install progress. onStop unregisters it, so a later call after the
     * activity returns registers it again.
     */
    public final void checkForAppUpdate() {

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityCallback(this, 0));

        appUpdateManager.registerListener(installStateListener);
    }

    /**
     * Created together with the activity, before onCreate runs, so it is never null when
     * registered or unregistered.
     */
    public final UpdateInstallListener installStateListener = new UpdateInstallListener(this);

    /**
     * Loads the exit sheet's native ad asynchronously with the same content rating extras as
     * loadNativeAd. A loaded ad goes to ExitNativeAdLoadedListener and load events go to
     * NativeAdListener2 mode 2.
     */
    public final void loadExitNativeAd(String exit_native_ad_id) {
        AdLoader.Builder builder = new AdLoader.Builder(
                this,
                exit_native_ad_id);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(
                        AdMobAdapter.class,
                        extras)
                .build();

        AdLoader adloder = builder.forNativeAd(
                        new ExitNativeAdLoadedListener(this))
                .withAdListener(
                        new NativeAdListener2(
                                this, 2))
                .build();
        adloder.loadAd(request);
    }

    /**
     * Same check as hasStoragePermission; the no-access path of the 1001 result uses this one
     * before counting a launch.
     */
    public final boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        int readCheck = ColorUtils.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE");
        int writeCheck = ColorUtils.checkSelfPermission(
                this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same check again; setupTabs uses this one to choose between counting the launch and
     * requesting access.
     */
    public final boolean hasStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        int readCheck = ColorUtils.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE");
        int writeCheck = ColorUtils.checkSelfPermission(
                this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ends any timeline selection first. When the stored "OneTime" value is "0", it stores
     * defaults (slide delay 2, grid column 3, vibrate 0) and opens SetLockSuperPinActivity. Any
     * other value opens PrivateScreenActivity.
     */
    public final void openPrivateFolder() {
        if (TimeLineFragment.actionMode != null) {
            TimeLineFragment.actionMode.finish();
            TimeLineFragment.actionMode = null;
        }
        String pin1 =
                g_SharedPref.getSharedPrefData(
                        self,
                        "OneTime");

        if (pin1.equals("0")) {

            g_SharedPref.setSharedPrefData(
                    self,
                    "SlideTimeDelay",
                    "2");

            g_SharedPref.setSharedPrefData(
                    self,
                    "GridColumn",
                    "3");

            g_SharedPref.setSharedPrefData(
                    self,
                    "Vibrate",
                    "0");

            MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_SetLockpinIntent");
            Intent intent = new Intent(this, SetLockSuperPinActivity.class);
            startActivity(intent);
        } else {
            MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_PrivateIntent");
            Intent intent1 = new Intent(this, PrivateScreenActivity.class);
            startActivity(intent1);
        }
    }

    /**
     * Stays on screen until dismissed or until its RESTART action is tapped, which goes to
     * ContinueClickListener mode 1. The message and the action label are fixed strings.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                        "App Update Alomost done.",
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new ContinueClickListener(this, 1));
        snackbar.setActionTextColor(getResources().getColor(R.color.purple_500));
        snackbar.show();
    }

    /**
     * Builds a new bottom-aligned dialog on every call. Back cancels it, an outside touch does
     * not. Its OK button goes to mode 14 and its dismissal to DialogDismissListener2 mode 10.
     * openWhatsAppStatus shows it when no status folder is stored; a folder picked later is stored
     * by the 12200 branch of onActivityResult.
     */
    public final void showWppPermissionDialog() {

        wppPermissionDialog = new Dialog(this);
        wppPermissionDialog.setContentView(R.layout.dialog_wpp_permission);
        wppPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        wppPermissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wppPermissionDialog.getWindow().getAttributes().windowAnimations =
                R.style.Exi_diolog_theme1;
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, wppPermissionDialog.getWindow());
        wppPermissionDialog.setCancelable(true);
        wppPermissionDialog.setCanceledOnTouchOutside(false);

        // A local variable that shadows the field of the same name. The field keeps pointing at
        // the install dialog's button.
        TextView permiOkText = (TextView) wppPermissionDialog.findViewById(R.id.permi_ok);

        wppPermissionDialog.show();
        AppOpenManagerAds.check_ShowingAd = true;
        valuePrefsEditor.putBoolean("value_open", true);
        valuePrefsEditor.apply();

        permiOkText.setOnClickListener(new MainClickListener(this, 14));

        wppPermissionDialog.setOnDismissListener(new DialogDismissListener2(this, 10));
    }

    /**
     * Rebinds both buttons on every call and shows the shared dialog only when it is not already
     * visible, so repeated taps do not stack copies.
     */
    public final void showWhatsAppInstallDialog() {
        permiOkText.setOnClickListener(new MainClickListener(this, 16));
        dialogNoText.setOnClickListener(new MainClickListener(this, 17));
        if (!wppInstallDialog.isShowing()) {
            AppOpenManagerAds.check_ShowingAd = true;
            wppInstallDialog.show();
            Glob.dialogOpennnn = true;
        }
    }

    /**
     * Ends any timeline selection, checks whether the package com.whatsapp is installed, and
     * either offers the install dialog or opens WhatsAppSaverActivity. On Android 11 and later the
     * saver opens only when a folder URI is stored under "wa_path_gallery"; an empty value shows
     * the folder permission dialog instead.
     */
    public final void openWhatsAppStatus() {
        if (TimeLineFragment.actionMode != null) {
            TimeLineFragment.actionMode.finish();
            TimeLineFragment.actionMode = null;
        }
        PackageManager pm = getPackageManager();
        boolean isWhatsAppInstalled = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // so reaching the next line means the package is present.
            pm.getApplicationInfo("com.whatsapp", 0);
            isWhatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsAppInstalled = false;
        }

        if (isWhatsAppInstalled == false) {
            showWhatsAppInstallDialog();
        } else {
            if (!Glob.DOWNLOAD_Video.exists()) {
                File creat = Glob.DOWNLOAD_Video;
                creat.mkdir();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                try {
                    SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

                    // The empty string is the default when nothing was stored, so length 0 means
                    // no folder has been picked yet.
                    if (prefs.getString("wa_path_gallery", "").length() != 0) {

                        whatsAppUri = Uri.parse(prefs.getString("wa_path_gallery", ""));
                        Glob.ads_show = true;
                        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_WPIntent");
                        Intent intent = new Intent(MainActivity.this, WhatsAppSaverActivity.class);
                        startActivity(intent);
                    } else {
                        showWppPermissionDialog();
                    }

                } catch (Exception e) {
                    // Any exception in this block is printed, and nothing opens.
                    e.printStackTrace();
                }
            } else {
                Glob.ads_show = true;
                MyApplication.firebaseAnalytics.logEvent(new Bundle(), "Main_act_WPIntent");
                Intent intent = new Intent(MainActivity.this, WhatsAppSaverActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the overflow popup from popup_menu_main and checks its twelve views in turn; a
     * missing one throws with its name. It then shows the popup under the anchor view. The six
     * rows get PopupMenuClickListener modes 0 to 5, each with the popup passed along; the icon
     * views are only checked.
     */
    public void showMenu(View view) {

        View popupView = getLayoutInflater().inflate(R.layout.popup_menu_main, (ViewGroup) null, false);
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        int id = R.id.img_bin;
        ImageView imgBin = ViewFinder.findChildViewById(id, popupView);

        if (imgBin != null) {

            id = R.id.img_colum;
            ImageView imgColum = ViewFinder.findChildViewById(id, popupView);

            if (imgColum != null) {

                id = R.id.img_feedback;
                ImageView imgFeedback = ViewFinder.findChildViewById(id, popupView);

                if (imgFeedback != null) {

                    id = R.id.img_setting;
                    ImageView imgSetting = ViewFinder.findChildViewById(id, popupView);

                    if (imgSetting != null) {

                        id = R.id.img_share;
                        ImageView imgShare = ViewFinder.findChildViewById(id, popupView);

                        if (imgShare != null) {

                            id = R.id.img_sort;
                            ImageView imgSort = ViewFinder.findChildViewById(id, popupView);

                            if (imgSort != null) {

                                id = R.id.rel_bin;
                                RelativeLayout relBin = ViewFinder.findChildViewById(id, popupView);

                                if (relBin != null) {
                                    id = R.id.rel_columns;
                                    RelativeLayout relColumns = ViewFinder.findChildViewById(id, popupView);

                                    if (relColumns != null) {
                                        id = R.id.rel_feedback;
                                        RelativeLayout relFeedback = ViewFinder.findChildViewById(id, popupView);

                                        if (relFeedback != null) {
                                            id = R.id.rel_setting;
                                            RelativeLayout relSetting = ViewFinder.findChildViewById(id, popupView);

                                            if (relSetting != null) {
                                                id = R.id.rel_shareapp;
                                                RelativeLayout relShareapp = ViewFinder.findChildViewById(id, popupView);

                                                if (relShareapp != null) {
                                                    id = R.id.rel_sort_by;
                                                    RelativeLayout relSortBy = ViewFinder.findChildViewById(id, popupView);

                                                    if (relSortBy != null) {

                                                        RelativeLayout rootLayout = (RelativeLayout) popupView;

                                                        final PopupWindow popupWindow = new PopupWindow(rootLayout, width, height, focusable);
                                                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        popupWindow.setFocusable(true);

                                                        // measure(0, 0) passes UNSPECIFIED for both
                                                        // dimensions, so the measured height is the
                                                        // content's natural height, which then becomes the
                                                        // popup height.
                                                        rootLayout.measure(0, 0);
                                                        popupWindow.setHeight(rootLayout.getMeasuredHeight());

                                                        popupWindow.setElevation(10);

                                                        rootLayout.setOnTouchListener(new GalleryPageHolder2(this, popupWindow));

                                                        popupWindow.showAsDropDown(view);

                                                        int tabIndex = viewPager.getCurrentItem();

                                                        if (tabIndex == 1) {
                                                            relColumns.setVisibility(View.VISIBLE);

                                                        } else if (tabIndex == 2) {

                                                            relColumns.setVisibility(View.VISIBLE);

                                                        } else {

                                                            relColumns.setVisibility(View.VISIBLE);
                                                        }

                                                        relSortBy.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 0));

                                                        relColumns.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 1));

                                                        relSetting.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 2));

                                                        relFeedback.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 3));

                                                        relBin.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 4));

                                                        relShareapp.setOnClickListener(new PopupMenuClickListener(this, popupWindow, 5));
                                                        return;

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All five stars are reset to empty first, then the first rating stars are filled. Any value
     * outside 1 to 5, such as 0, leaves all five empty. Example: 3 fills footerView, badgeView and
     * menuView. Only callable once the rating sheet binding exists.
     */
    public final void updateRatingStars(int rating) {

        ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_desable);
        ((ImageView) exitRateBinding.badgeView).setImageResource(R.drawable.ic_star_desable);
        ((ImageView) exitRateBinding.menuView).setImageResource(R.drawable.ic_star_desable);
        ((ImageView) exitRateBinding.previewView).setImageResource(R.drawable.ic_star_desable);
        ((ImageView) exitRateBinding.thumbnail).setImageResource(R.drawable.ic_star_desable);

        if (rating == 1) {
            ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_fill);
        } else if (rating == 2) {
            ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.badgeView).setImageResource(R.drawable.ic_star_fill);
        } else if (rating == 3) {
            ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.badgeView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.menuView).setImageResource(R.drawable.ic_star_fill);
        } else if (rating == 4) {
            ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.badgeView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.menuView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.previewView).setImageResource(R.drawable.ic_star_fill);
        } else if (rating == 5) {
            ((ImageView) exitRateBinding.footerView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.badgeView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.menuView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.previewView).setImageResource(R.drawable.ic_star_fill);
            ((ImageView) exitRateBinding.thumbnail).setImageResource(R.drawable.ic_star_fill);
        }
    }

    /**
     * Unregisters the USB receiver that onResume registers.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(usbReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Reapplies the theme, ends any selection and restarts the activity if the theme changed. It
     * then works through one-shot Glob flags: the feedback thanks dialog, the rate dialog, a
     * pending permission check and list reloads. It ends by deciding check_ShowingAd, registering
     * the USB receiver and querying update info.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Glob.applySavedTheme(this, Glob.savedTheme);

        // Errors while ending the selection are ignored, so the rest of the resume work still
        // runs.
        try {
            if (TimeLineFragment.actionMode != null) {
                TimeLineFragment.actionMode.finish();
                TimeLineFragment.actionMode = null;

                if (TimeLineFragment.momentAdapter != null) {
                    TimeLineFragment.momentAdapter.clearSelection();
                }
            }
        } catch (Exception e) {

        }


        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "Main_act_OnResume");

        // Restarts itself to pick up a new theme. finish() does not return from this method, so
        // the rest of onResume still runs on the finishing instance.
        if (Glob.App_theme_chang) {
            Glob.App_theme_chang = false;
            Intent intent3 = new Intent(this, getClass());
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent3);
            finish();
        }

        feedback:
        {
            // Builds a new thanks dialog each time Glob.isfeedback was set. Back and outside
            // touches cannot cancel it, and the binding's sizeField row gets listener mode 9. A
            // missing view throws with its name.
            if (Glob.isfeedback) {
                Glob.isfeedback = false;

                feedbackDialog = new Dialog(this);

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View dialogView = layoutInflater.inflate(R.layout.feedback_thanks_dialog, null, false);

                int id = R.id.lin_ok;
                LinearLayout linOk = ViewFinder.findChildViewById(id, dialogView);
                if (linOk != null) {

                    id = R.id.linnn;
                    LinearLayout linnn = ViewFinder.findChildViewById(id, dialogView);
                    if (linnn != null) {

                        id = R.id.txt_rename;
                        TextView txtRename = ViewFinder.findChildViewById(id, dialogView);
                        if (txtRename != null) {

                            DialogCreateNewBinding binding = new DialogCreateNewBinding(
                                    (LinearLayout) dialogView,
                                    linOk,
                                    linnn,
                                    txtRename,
                                    7
                            );
                            feedbackDialog.setContentView(binding.getRoot());
                            (feedbackDialog.getWindow()).setGravity(Gravity.CENTER);
                            (feedbackDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            (feedbackDialog.getWindow()).getAttributes().windowAnimations =
                                    R.style.Exi_diolog_theme1;
                            WindowUtils2.setWindowBackground(Color.TRANSPARENT, (feedbackDialog.getWindow()));
                            feedbackDialog.setCanceledOnTouchOutside(false);
                            feedbackDialog.setCancelable(false);
                            feedbackDialog.show();
                            AppOpenManagerAds.check_ShowingAd = true;

                            ((LinearLayout) binding.sizeField).setOnClickListener(new MainClickListener(this, 9));
                            break feedback;
                        }
                    }
                }

                String resourceName = dialogView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                Glob.isfeedback = false;
            }
        }

        // The flag is cleared before posting, so a second resume within the 200 ms delay does not
        // post the runnable again.
        if (Glob.show_rate_dialog) {
            Glob.show_rate_dialog = false;

            new Handler().postDelayed(new DelayedRunnable(this, 18), 200);
        }

        // With access, the tabs are rebuilt through setupTabs, which also repeats the launch
        // counting, and the database copy is tried again. Without access, storage access is
        // requested again.
        if (needsPermissionCheck) {
            needsPermissionCheck = false;

            if (hasStoragePermission()) {

                if (viewPager != null) {
                    setupTabs(viewPager);
                }
                openCopyDatabaseStep();
            } else {

                requestStoragePermission();
            }
        }


        // Each reload flag is cleared before the three page fragments are reloaded through their
        // static instances, skipping any that is null. One try covers all three calls, so an
        // exception in an earlier reload skips the later ones in that block.
        if (Glob.save_status) {
            Glob.save_status = false;

            try {
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (VideoAlbumFragment.instance != null) {
                    VideoAlbumFragment.instance.fetchVideos();
                }
            } catch (Exception e) {

            }

        }

        if (Glob.copy_sucees) {
            Glob.copy_sucees = false;

            try {
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (VideoAlbumFragment.instance != null) {
                    VideoAlbumFragment.instance.fetchVideos();
                }
            } catch (Exception e) {

            }

        }

        if (Glob.img_delete_Main) {
            Glob.img_delete_Main = false;

            try {
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (VideoAlbumFragment.instance != null) {
                    VideoAlbumFragment.instance.fetchVideos();
                }
            } catch (Exception e) {

            }

        }
        // A saved image, or a grid column count chosen in Settings, reloads the tabs.
        if (Glob.image_save || Glob.columnchange || Glob.columnchange_video) {
            Glob.image_save = false;
            Glob.columnchange = false;
            Glob.columnchange_video = false;
            try {
                if (TimeLineFragment.instance != null) {
                    TimeLineFragment.instance.refreshData();
                }
                if (AlbumFragment.instance != null) {
                    AlbumFragment.instance.loadAlbums();
                }
                if (VideoAlbumFragment.instance != null) {
                    VideoAlbumFragment.instance.fetchVideos();
                }
            } catch (Exception e) {

            }
        }

        // After a camera return, Android 11 and later reload all three pages; older versions
        // reload only the timeline.
        if (Glob.camera_click) {
            Glob.camera_click = false;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (TimeLineFragment.instance != null) {
                        TimeLineFragment.instance.refreshData();
                    }
                    if (AlbumFragment.instance != null) {
                        AlbumFragment.instance.loadAlbums();
                    }
                    if (VideoAlbumFragment.instance != null) {
                        VideoAlbumFragment.instance.fetchVideos();
                    }
                } else {
                    if (TimeLineFragment.instance != null) {
                        TimeLineFragment.instance.refreshData();
                    }
                }
            } catch (Exception e) {

            }

        }

        // Keep the app-open ad away while one of these dialogs is showing
        if (exitRateDialog != null && exitRateDialog.isShowing()) {
            AppOpenManagerAds.check_ShowingAd = true;
            Glob.App_open = false;
        } else {
            if (exitAdDialog != null && exitAdDialog.isShowing()) {
                AppOpenManagerAds.check_ShowingAd = true;
                Glob.App_open = false;
            } else {
                // Glob.App_open is used up here: a true value keeps check_ShowingAd true for this
                // resume and is then reset, so the next resume with no open dialog sets
                // check_ShowingAd to false.
                if ((RatingDialog1.rateDialog != null && RatingDialog1.rateDialog.isShowing()) || (settingPermissionDialog != null && settingPermissionDialog.isShowing()) || Glob.App_open) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    Glob.App_open = false;
                } else {
                    if (feedbackDialog != null && feedbackDialog.isShowing()) {
                        AppOpenManagerAds.check_ShowingAd = true;
                        Glob.App_open = false;
                    } else {
                        AppOpenManagerAds.check_ShowingAd = false;
                    }
                }
            }
        }

        // Device attach and detach broadcasts from UsbManager go to usbReceiver while it is
        // registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(usbReceiver, filter);

        // Update info is queried on every resume and handled by MainActivityCallback mode 1,
        // separate from checkForAppUpdate's mode 0. appUpdateManager comes from setupTabs during
        // onCreate.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(new MainActivityCallback(this, 1));
    }

    /**
     * Stops install-state updates when the activity is no longer visible. The null check covers a
     * stop before setupTabs created the manager, and any error is printed.
     */
    @Override
    public final void onStop() {

        super.onStop();
        try {
            if (appUpdateManager != null) appUpdateManager.unregisterListener(installStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request 1011, which every branch of requestStoragePermission sends. A grant
     * posts the follow-up runnable and, on Android 11 and later, runs the same launch counting as
     * setupTabs. A refusal leads to an explanation dialog or to the route to the settings screen.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later only the first result entry decides, since a single
                // permission was requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler()
                            .postDelayed(
                                    new MainActivityRunnable(this, 5),
                                    200);

                    if (SplashActivityNew.isActive) {
                        SplashActivityNew.isActive = false;

                        if (!sec_time_flag) {
                            sec_time += 1;
                            ratePrefsEditor.putInt("sec_time", sec_time);
                            ratePrefsEditor.apply();
                        }
                        if (sec_time == 2 && !sec_time_flag) {

                            ratePrefsEditor.putBoolean("sec_time_b", true);
                            ratePrefsEditor.apply();

                            if (!secondPrefs.getBoolean("ratefirsttime_vp", false)) {
                                if (!Glob.rating_val) {
                                    Glob.rating_val = true;
                                    RatingDialog1.RatedialogShow(this);
                                } else {
                                    checkForAppUpdate();
                                }
                            } else {
                                checkForAppUpdate();
                            }
                        } else {
                            checkForAppUpdate();
                        }
                    }
                } else {
                    // If all-files access is still off, PermissionDialogTask receives the
                    // rationale answer after 500 ms. Both paths return without further work.
                    boolean permission_dialog_show =
                            ColorUtils.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");

                    AppOpenManagerAds.check_ShowingAd = true;
                    if (!Environment.isExternalStorageManager()) {
                        new Handler().postDelayed(new PermissionDialogTask(this, permission_dialog_show, 2), 500);
                        return;
                    }
                    return;
                }
            } else {
                // Below Android 11, both write and read must be granted, matching the two-entry
                // request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    new Handler().postDelayed(new MainActivityRunnable(this, 6), 200);

                } else {
                    boolean permission_dialog_show =
                            ColorUtils.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
                    boolean permission_dialog_show1 =
                            ColorUtils.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    boolean permission_dialog_show2 =
                            ColorUtils.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.READ_MEDIA_IMAGES");

                    AppOpenManagerAds.check_ShowingAd = true;
                    // shouldShowRequestPermissionRationale is false for all three once the user
                    // has refused with do-not-ask-again, so the settings dialog appears, never
                    // stacked on one already showing. Otherwise the allow-permission dialog
                    // explains the request.
                    if (!permission_dialog_show && !permission_dialog_show1 && !permission_dialog_show2) {
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    } else {
                        showAllowPermissionDialog();
                    }
                }
            }
        }
    }

    /**
     * Created together with the activity, so it exists before onResume registers it and before
     * onDestroy unregisters it.
     */
    public final UsbStateReceiver usbReceiver = new UsbStateReceiver(this, 6);
}
