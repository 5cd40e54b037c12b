/*
 * Plays one video full screen, taking its path from the "video_path" extra or from a URI handed
 * over by another app through a send or view intent. onCreate sets up transparent edge-to-edge
 * system bars, binds the control views, creates the GiraffePlayer and then calls
 * loadVideoFromIntent, which turns the intent into a filesystem path and starts playback. Storage
 * access gates all loading: from Android 11 on it is all-files access, and before that it is the
 * read and write permissions. When access is missing, onRequestPermissionsResult, onActivityResult
 * and onResume show dialogs, post delayed runnables or retry loading. Lifecycle callbacks forward
 * pause, resume and destroy to the player.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.MoreAdsDataGet.RemoteConfigManager;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.PermissionChecker;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.IjkVideoView;
import com.raldarel.gallery.photomanager.utilsClasses.RealPath_Util;
import com.raldarel.gallery.photomanager.ScaleGestureListener;
import com.raldarel.gallery.photomanager.PinchTouchListener;
import com.raldarel.gallery.photomanager.VideoClickListener;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.VideoCompletionListener2;
import com.raldarel.gallery.photomanager.MediaScanThread;
import com.raldarel.gallery.photomanager.IntentVideoCompletionListener;
import com.raldarel.gallery.photomanager.DelayedActionRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class SingleVideoPlayerNewActivity extends BaseActivity {
    /**
     * Starts as the "video_path" extra and may be replaced by loadVideoFromIntent from a shared or
     * opened URI; null here means there is nothing to play.
     */
    public String videoPath;
    public RelativeLayout videoBox;
    public MediaScanThread progressThread;
    /**
     * Rebuilt from videoPath each time loadVideoFromIntent reaches its playback step.
     */
    public File videoFile;
    public IjkVideoView videoView;
    public ImageView favImage, unFavImage, shareImage, backImage, forwardImage;
    public ImageView lockImage, unlockImage, finishImage, resizeImage, cropImage;
    public RelativeLayout bottomBox, controlLayout;
    public LinearLayout unlockLayout, controllerLayout;
    public GiraffePlayer player;
    public static final int defaultFlag = 0;

    /**
     * Both dialogs are kept in fields so onRequestPermissionsResult can avoid opening a second
     * settings dialog over a visible one, and onResume can dismiss it once access is granted.
     */
    public Dialog settingDialog, permissionDialog;
    public float scaleFactor = 1.0F;
    /**
     * onResume reads this flag and resets it to false; while it is true, the next resume retries
     * loading or asks for access again.
     */
    public boolean resumeFromSettings = false;


    /**
     * Sets the static ad flag before the system permission UI appears. Both branches use request
     * code 1011, the only code onRequestPermissionsResult handles. The rationale checks do not
     * change what is requested.
     */
    public final void requestStoragePermission() {
        AppOpenManagerAds.check_ShowingAd = true;
        // From Android 11 (R) only all-files access is requested; earlier versions request write
        // and read together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            ColorUtils.requestPermissions(this, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1011);
        } else {
            if (ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ColorUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1011);
        }
    }

    /**
     * True only when all the needed access is present; below Android 11, a denied read or a denied
     * write alone returns false.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ColorUtils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ColorUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void showAllowPermissionDialog() {

        // The dialog fills the window and cannot be cancelled by back or an outside touch, so its
        // OK button, handled by VideoClickListener case 1, is the only way out.
        permissionDialog = new Dialog(SingleVideoPlayerNewActivity.this);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, permissionDialog.getWindow());
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, permissionDialog.getWindow());
        permissionDialog.setContentView(R.layout.dialog_allow_permission);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        permissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        permissionDialog.show();
        TextView permi_ok = permissionDialog.findViewById(R.id.permi_ok1);

        permi_ok.setOnClickListener(new VideoClickListener(this, 1));
    }

    public final void showSettingPermissionDialog() {

        // Same blocking setup as the allow dialog, but anchored to the bottom; the cancel icon
        // maps to VideoClickListener case 2 and the settings text to case 3.
        settingDialog = new Dialog(SingleVideoPlayerNewActivity.this);
        settingDialog.setContentView(R.layout.dialog_setting_permission);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, settingDialog.getWindow());
        settingDialog.setCancelable(false);
        settingDialog.getWindow().setGravity(Gravity.BOTTOM);

        settingDialog.setCanceledOnTouchOutside(false);
        settingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        settingDialog.show();

        TextView setting = settingDialog.findViewById(R.id.permi_ok1);
        ImageView Cancel = settingDialog.findViewById(R.id.btnCancel);

        Cancel.setOnClickListener(new VideoClickListener(this, 2));

        setting.setOnClickListener(new VideoClickListener(this, 3));


    }

    /**
     * Works in two passes. The first runs only with storage access and sets videoPath from the
     * intent. The second checks access again and, if a path and player exist, plays it; if not, it
     * shows a toast and closes. Without access, the method only requests permission, and the
     * second check then fails, so nothing plays and the activity stays open until a later retry.
     */
    public final void loadVideoFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();


        if (hasStoragePermission()) {


            if (Intent.ACTION_SEND.equals(action) && type != null) {
                // Only these two exact MIME types are taken; a send intent with any other type,
                // e.g. "video/webm", keeps the path from the extra.
                if ("video/mpeg".equals(type) || "video/mp4".equals(type)) {
                    Uri mUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (mUri != null) {
                        // The resolver may return null, in which case play is skipped and the
                        // title call below throws on substring; the catch blocks swallow that.
                        videoPath = RealPath_Util.getRealPathFromURI(SingleVideoPlayerNewActivity.this, mUri);
                        if (null != videoPath) {
                            player.play(videoPath);
                        }
                        try {
                            // The title is the text after the last slash, e.g.
                            // "/storage/emulated/0/DCIM/a.mp4" gives "a.mp4"; a path without a
                            // slash gives the whole string, since lastIndexOf returns -1.
                            player.setTitle(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                        } catch (Exception w) {
                            try {
                                player.setTitle(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                            } catch (Exception in) {
                            }
                        }

                        videoView.setOnCompletionListener(new IntentVideoCompletionListener(this));
                    }

                }
            }


            if (getIntent().getData() != null) {
                // The static Glob.openwith flag records that the activity was opened with a data
                // URI; onBackPressed and the later play step read it. Remote config is fetched
                // only while a connection is reported.
                Glob.openwith = true;
                if (Glob.isConnected(this)) {
                    RemoteConfigManager.RemoteConfigManager(this);
                }
                Uri uri = getIntent().getData();
                String scheme = String.valueOf(uri);
                if (scheme.contains("content://") && scheme.contains(".mp4") && scheme.contains(".jpg") && scheme.contains(".png")) {
                    videoPath = "/storage/emulated/0/" + scheme.split("/", 5)[4];
                    videoPath = videoPath.replace("%20", " ");
                } else if (scheme.contains("content://")) {
                    if (uri != null) {
                        videoPath = RealPath_Util.getRealPathFromURI(SingleVideoPlayerNewActivity.this, uri);
                    }
                } else {
                    // For file URIs the scheme prefix is removed and only "%20" is decoded to a
                    // space; other percent escapes stay as they are.
                    videoPath = scheme.replace("file://", "");
                    videoPath = videoPath.replace("%20", " ");
                }

            } else {
                // Cleared here because Glob holds it statically, and an earlier open-with launch
                // would otherwise leave it set.
                Glob.openwith = false;

            }

        } else {
            requestStoragePermission();
        }


        // Checked again because the branch above may only have sent a permission request.
        if (hasStoragePermission()) {

            if (videoPath != null && player != null) {
                // Any exception from file creation or play is swallowed, so a failed start leaves
                // the activity open without a video instead of crashing.
                try {
                    if (Glob.openwith) {
                        videoFile = new File(videoPath);
                    } else {
                        videoFile = new File(videoPath);
                    }
                    videoFile.exists();
                    if ((videoPath == null) && !(videoFile.exists())) {
                        finish();
                    } else {
                        player.play(videoPath);
                    }
                } catch (
                        Exception w) {
                }


                try {
                    player.setTitle(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                } catch (Exception w) {
                    try {
                        player.setTitle(videoPath.substring(videoPath.lastIndexOf("/") + 1));
                    } catch (Exception in) {

                    }
                }
                videoView.setOnCompletionListener(new VideoCompletionListener2(this));
            } else {
                // Reached when neither the extra nor the intent gave a path, or when the player is
                // missing.
                Toast.makeText(this, "Unable to play video", Toast.LENGTH_SHORT).show();
                finish();
            }

        }


    }

    /**
     * Only request code 1001 is handled. If access is now present, runnable case 2 is posted after
     * 200 ms; if not, permission is requested again. In both cases case 3 follows after 300 ms.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {

            if (hasStoragePermission()) {
                new Handler().postDelayed(new DelayedActionRunnable(this, 2), 200);


            } else {

                requestStoragePermission();
            }
            new Handler().postDelayed(new DelayedActionRunnable(this, 3), 300);
        }
    }

    @Override
    public final void onBackPressed() {
        // Clears the ad flag before leaving. When opened with a URI, Glob.openwith_random must
        // parse as a positive integer, since parseInt throws on non-numbers and nextInt throws for
        // a bound of zero or less; each outcome finishes the activity.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onBack");
        AppOpenManagerAds.check_ShowingAd = false;
        if (Glob.openwith) {
            if (new Random().nextInt(Integer.parseInt(Glob.openwith_random)) == 0) {
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        setContentView(R.layout.activity_single_video_player_new);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "onCreate_singal_videoplay_act");
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black));

        // The same transparent colour is used for both bars, and its lightness decides whether
        // light-style bar icons are requested.
        int transparentColor = getResources().getColor(R.color.color_transparent);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(transparentColor);
            window.setNavigationBarColor(transparentColor);

            if (MaterialColors.isColorLight(transparentColor)) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility() |
                                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Clearing the light-navigation bit keeps navigation icons in the light style that
                // suits a dark bar colour.
                window.getDecorView().setSystemUiVisibility(
                        window.getDecorView().getSystemUiVisibility() &
                                ~(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
            }

        } else {
            // Bars must draw their own background for the colour calls below to have any effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(transparentColor);
            window.setNavigationBarColor(transparentColor);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content extend into the display cutout; the second visibility call adds the
            // stable-layout flag to the first.
            WindowUtils2.applyCutoutMode(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        // setSystemUiVisibility replaces the whole flag set, so this last call, made on every
        // version, decides the flags in effect: a stable layout drawn behind both the status and
        // navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        ArrayList<String> permis = new ArrayList<>();

        videoView = findViewById(R.id.video_view);
        favImage = findViewById(R.id.ivFav);
        unFavImage = findViewById(R.id.ivUnFav);
        shareImage = findViewById(R.id.img_share);
        backImage = findViewById(R.id.iv_video_back);
        forwardImage = findViewById(R.id.iv_video_forward);
        lockImage = findViewById(R.id.app_video_lock);
        finishImage = findViewById(R.id.app_video_finish);
        unlockImage = findViewById(R.id.app_video_unlock);
        bottomBox = findViewById(R.id.app_video_bottom_box);
        resizeImage = findViewById(R.id.app_video_resize);
        cropImage = findViewById(R.id.app_video_crop);
        videoBox = findViewById(R.id.app_video_box);
        controlLayout = findViewById(R.id.rel_contorl);
        unlockLayout = findViewById(R.id.app_video_unlock_layout);
        controllerLayout = findViewById(R.id.lin_controller);
        // Must be created before loadVideoFromIntent, which plays only when the player is
        // non-null.
        player = new GiraffePlayer(this);
        controllerLayout.setVisibility(View.GONE);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new ScaleGestureListener(this));

        videoView.setOnTouchListener(new PinchTouchListener(this, 3));

        // Read before loadVideoFromIntent so a shared or opened URI can override it.
        videoPath = getIntent().getStringExtra("video_path");
        String data = getIntent().getStringExtra("video_name");
        loadVideoFromIntent();


        // Every control shares VideoClickListener, and the integer passed with this activity picks
        // the case, here 4 for share and 5 for finish.
        shareImage.setOnClickListener(new VideoClickListener(this, 4));

        finishImage.setOnClickListener(new VideoClickListener(this, 5));

        lockImage.setOnClickListener(new VideoClickListener(this, 6));

        unlockImage.setOnClickListener(new VideoClickListener(this, 7));

        // Started once per creation with case 3.
        progressThread = new MediaScanThread(this, 3);
        progressThread.start();

        resizeImage.setOnClickListener(new VideoClickListener(this, 8));

        cropImage.setOnClickListener(new VideoClickListener(this, 9));

        // Both favourite icons stay hidden in this player, whichever state they would show.
        favImage.setVisibility(View.GONE);
        unFavImage.setVisibility(View.GONE);

        backImage.setOnClickListener(new VideoClickListener(this, 10));

        // The back and forward buttons use cases 10 and 0.
        forwardImage.setOnClickListener(new VideoClickListener(this, 0));

        // Set again after loading, since onBackPressed and onDestroy clear it on the way out.
        AppOpenManagerAds.check_ShowingAd = true;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onCreat");


    }


    @Override
    public final void onPause() {
        super.onPause();


    }


    @Override
    public final void onStop() {
        // Playback pauses on stop rather than on pause, so it keeps going while the activity is
        // only partly covered.
        super.onStop();
        if (player != null) {
            player.onPause();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ad flag is cleared and the player released when the activity is destroyed.
        AppOpenManagerAds.check_ShowingAd = false;
        if (player != null) {
            player.onDestroy();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the code used by requestStoragePermission is handled; an empty result array means
        // the request was interrupted and is ignored.
        if (requestCode == 1011) {
            if (grantResults.length == 0) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android 11 and later only the first result is checked; a grant posts runnable
                // case 0 after 200 ms.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    new Handler().postDelayed(new DelayedActionRunnable(this, 0), 200);
                } else {
                    // When no rationale would be shown, the user can only grant access from system
                    // settings, so the settings dialog is opened unless one is already visible;
                    // otherwise the in-app allow dialog asks again.
                    if (!PermissionChecker.shouldShowManageStorageRationale(this)) {
                        if (settingDialog != null) {
                            if (!settingDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }

                    } else {
                        showAllowPermissionDialog();
                    }
                }
            } else {
                // Index 0 is write and index 1 is read, in the order requestStoragePermission
                // sends them, and both must be granted before case 1 is posted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    new Handler().postDelayed(new DelayedActionRunnable(this, 1), 200);
                } else {
                    boolean check = PermissionChecker.shouldShowWriteRationale(this);
                    boolean check2 = PermissionChecker.shouldShowReadRationale(this);

                    // The settings dialog is chosen only when none of the write, read or media
                    // rationales would be shown.
                    boolean check3 = PermissionChecker.shouldShowMediaRationale(this);
                    if (!check && !check2 && !check3) {
                        if (settingDialog != null) {
                            if (!settingDialog.isShowing()) {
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


    @Override
    public final void onResume() {
        super.onResume();

        // A return from settings retries loading if access is now granted and asks again if it is
        // not; exceptions from loading are swallowed so resume always goes on to the player.
        if (resumeFromSettings) {
            resumeFromSettings = false; // Reset the flag
            if (hasStoragePermission()) {
                getIntent().getData();
                try {
                    loadVideoFromIntent();
                }catch (Exception e){

                }

            } else {
                requestStoragePermission();
            }
        }

        if (hasStoragePermission()) {
            // Covers a grant made while the settings dialog was still open: the video is loaded
            // and the dialog closed.
            if (settingDialog != null && settingDialog.isShowing()) {
                getIntent().getData();
                try {
                    loadVideoFromIntent();
                }catch (Exception e){

                }

                settingDialog.dismiss();
            }
        }

        // getLock runs before the player resumes; any exception from either is swallowed.
        try {
            if (player != null) {
                player.getLock();
                player.onResume();
            }
        } catch (Exception e) {
        }
    }

}
