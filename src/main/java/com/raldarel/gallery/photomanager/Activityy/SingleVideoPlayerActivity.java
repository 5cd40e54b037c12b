/*
 * Plays one video, whose path and name come from the launching intent, in a full-screen player
 * with custom controls. onCreate sets edge-to-edge window flags, binds the control views, loads a
 * saved JSON list of entries and keeps only the .mp4 ones, starts a background thread and then
 * calls startPlayback. Playback begins only while storage access is held: all-files access on
 * Android R and above, read and write permission below it. Permission results either post a
 * VideoPlayerRetryTask or show one of two dialogs, and audio focus is requested on play and given
 * up on pause and destroy.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;
import com.google.gson.Gson;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.PermissionChecker;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ClickHandler;
import com.raldarel.gallery.photomanager.CompletionListener;
import com.raldarel.gallery.photomanager.VideoPlayerRetryTask;
import com.raldarel.gallery.photomanager.AudioFocusListener;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.IjkVideoView;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.MediaScanThread;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

public class SingleVideoPlayerActivity extends BaseActivity {
    /**
     * Fallback for the "position" extra when the launching bundle does not carry one.
     */
    public static final int DEFAULT_POSITION = 0;
    public MediaScanThread progressThread;
    public LinearLayout unlockLayout;
    public RelativeLayout bottomBox;
    public ImageView unlockButton;
    public ImageView playButton;
    /**
     * Cleared in onPause and set again only when onResume itself restarts the player.
     */
    public boolean playbackStarted;
    public RelativeLayout videoBox;
    public ImageView forwardButton;
    public ImageView backButton;
    public RelativeLayout controlLayout;
    public ImageView shareButton;
    public File videoFile;
    public File downloadFile;
    public IjkVideoView videoView;
    public GiraffePlayer player;
    public ImageView previousButton;
    public ImageView nextButton;
    public String videoPath;
    public String videoName;
    public LinearLayout controllerLayout;
    public int playbackPosition = DEFAULT_POSITION;
    /**
     * Holds only entries whose saved name ends in ".mp4". It is final, so the same list object
     * lives for the whole activity and is filled once in onCreate.
     */
    public final ArrayList videoList = new ArrayList<>();
    /**
     * When true, the next onResume clears it and then either asks for storage access again or
     * starts playback.
     */
    public boolean pendingPermissionCheck = false;
    public Dialog allowPermissionDialog, settingPermissionDialog;
    public ImageView lockButton;
    public ImageView favoriteIcon, unfavoriteIcon;
    public ImageView finishButton;
    public ImageView cropButton;
    public ImageView resizeButton;
    /**
     * Raises the shared AppOpenManagerAds.check_ShowingAd flag before the system prompt appears.
     * On R and above it asks for MANAGE_EXTERNAL_STORAGE, and below that for write and read
     * together. Both requests use code 1011, which onRequestPermissionsResult matches. The
     * rationale checks return booleans that are not used here, so the request is made in every
     * case.
     */
    public final void requestStoragePermission() {
        AppOpenManagerAds.check_ShowingAd = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ColorUtils.shouldShowRequestPermissionRationale(SingleVideoPlayerActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");
            ColorUtils.requestPermissions(this, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}, 1011);
        } else {
            if (ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ColorUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ColorUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1011);
        }
    }
    /**
     * Below R, both grants are needed: read granted with write denied still returns false.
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
    /**
     * Builds a new full-screen dialog on every call and replaces the field. It cannot be cancelled
     * by back or an outside touch, so the permi_ok1 button, handled by ClickHandler with id 3, is
     * the only way out.
     */
    public final void showAllowPermissionDialog() {
        allowPermissionDialog = new Dialog(this);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, allowPermissionDialog.getWindow());
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, allowPermissionDialog.getWindow());
        allowPermissionDialog.setContentView(R.layout.dialog_allow_permission);
        allowPermissionDialog.setCancelable(false);
        allowPermissionDialog.setCanceledOnTouchOutside(false);
        allowPermissionDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        allowPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        allowPermissionDialog.show();
        TextView btnAllow = allowPermissionDialog.findViewById(R.id.permi_ok1);
        btnAllow.setOnClickListener(new ClickHandler(this, 3));
    }
    /**
     * Applies the saved theme before building the dialog and anchors it at the bottom of the
     * window. The cancel icon goes to ClickHandler 4 and the settings button to ClickHandler 5.
     * onRequestPermissionsResult reads the field so a second copy is not opened while one is
     * showing.
     */
    public final void showSettingPermissionDialog() {
        Glob.applySavedThemeShow(SingleVideoPlayerActivity.this);
        settingPermissionDialog = new Dialog(this);
        settingPermissionDialog.setContentView(R.layout.dialog_setting_permission);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, settingPermissionDialog.getWindow());
        settingPermissionDialog.setCancelable(false);
        settingPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        settingPermissionDialog.setCanceledOnTouchOutside(false);
        settingPermissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        settingPermissionDialog.show();
        TextView btnSetting = settingPermissionDialog.findViewById(R.id.permi_ok1);
        ImageView btnCancel = settingPermissionDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new ClickHandler(this, 4));
        btnSetting.setOnClickListener(new ClickHandler(this, 5));
    }
    /**
     * The same listener object is passed to both requestAudioFocus and abandonAudioFocus, because
     * AudioManager matches a focus release to the listener that requested it.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 0);
    public AudioManager audioManager;
    /**
     * Fetched lazily on first use and then reused.
     */
    public final AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }
    /**
     * Called from onPause. When the player is running it pauses it, shows the play icon and gives
     * up audio focus. Otherwise it only sets the pause icon and leaves audio focus untouched.
     */
    public final void pauseIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play_video);
            getAudioManager().abandonAudioFocus(audioFocusListener);
        } else {
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }
    /**
     * Without storage access the player is not started, yet the completion and next/previous
     * listeners are still attached. nextButton and previousButton must already be bound when this
     * runs, which is why onCreate finds them before calling it.
     */
    public final void startPlayback() {
        if (hasStoragePermission()) {
            player.play(videoPath);
            getAudioManager().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // The title is set only after play. A failure is retried once, and a second failure is
            // ignored, so a missing title never stops playback.
            try {
                player.setTitle(videoName);
            } catch (Exception ignored) {
                try {
                    player.setTitle(videoName);
                } catch (Exception ignoredAgain) {
                }
            }
        }
        videoView.setOnCompletionListener(new CompletionListener(this));
        nextButton.setOnClickListener(new ClickHandler(this, 1));
        previousButton.setOnClickListener(new ClickHandler(this, 2));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the screen started with code 1001, storage access is checked again.
        // VideoPlayerRetryTask 2 runs after 200 ms only if access is now held, and 3 always
        // runs after 300 ms.
        if (requestCode == 1001) {
            if (hasStoragePermission()) {
                new Handler().postDelayed(new VideoPlayerRetryTask(this, 2), 200);
            } else {
                requestStoragePermission();
            }
            new Handler().postDelayed(new VideoPlayerRetryTask(this, 3), 300);
        }
    }
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        setContentView(R.layout.activity_single_video_player);
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "onCreate_singal_videoplay_act");
        ArrayList MyObject = new ArrayList();
        // On M and above, this black navigation bar color is replaced by the transparent color a
        // few lines below.
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black));
        {
            int colorTransparent = getResources().getColor(R.color.color_transparent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(colorTransparent);
                getWindow().setNavigationBarColor(colorTransparent);
                // A light bar color gets dark status and navigation icons. Otherwise the
                // light-navigation bit is cleared. Each setSystemUiVisibility call replaces the
                // whole flag set, which is why the second call ORs onto, or masks, the value read
                // back from the decor view.
                if (MaterialColors.isColorLight(colorTransparent)) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(colorTransparent);
                getWindow().setNavigationBarColor(colorTransparent);
            }
        }
        // Display cutout mode is only available from P. The flag calls that follow each replace
        // the previous set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowUtils2.applyCutoutMode(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Runs on every version, so this flag set is the one in effect when onCreate finishes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        videoView = findViewById(R.id.video_view);
        favoriteIcon = findViewById(R.id.ivFav);
        unfavoriteIcon = findViewById(R.id.ivUnFav);
        backButton = findViewById(R.id.iv_video_back);
        forwardButton = findViewById(R.id.iv_video_forward);
        controlLayout = findViewById(R.id.rel_contorl);
        lockButton = findViewById(R.id.app_video_lock);
        resizeButton = findViewById(R.id.app_video_resize);
        cropButton = findViewById(R.id.app_video_crop);
        unlockButton = findViewById(R.id.app_video_unlock);
        shareButton = findViewById(R.id.img_share);
        videoBox = findViewById(R.id.app_video_box);
        finishButton = findViewById(R.id.app_video_finish);
        unlockLayout = findViewById(R.id.app_video_unlock_layout);
        playButton = findViewById(R.id.app_video_play);
        bottomBox = findViewById(R.id.app_video_bottom_box);
        controllerLayout = findViewById(R.id.lin_controller);
        // Created only after the views are bound, with the activity as its context.
        player = new GiraffePlayer(this);
        finishButton.setOnClickListener(new ClickHandler(this, 6));
        Bundle bundle = getIntent().getExtras();
        Intent intent = getIntent();
        // Read straight from the intent, so these are set even when there are no extras.
        videoPath = intent.getStringExtra("video_path");
        videoName = intent.getStringExtra("video_name");
        // The list is rebuilt only when extras exist. Entries come from the "MyObject" key in the
        // "yourPrefsKey" preferences, decoded by Gson through the type token. The filter is
        // case-sensitive: names "a.mp4", "b.jpg" and "c.MP4" keep only "a.mp4".
        if (bundle != null) {
            playbackPosition = bundle.getInt("position", DEFAULT_POSITION);
            Type type = new WhatsappArrayListTypeToken().getType();
            String Key = "MyObject";
            SharedPreferences sharedPreferences = getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
            ArrayList objectList = new Gson().fromJson(sharedPreferences.getString(Key, ""), type);
            ArrayList videoList = new ArrayList();
            for (WhatsappModel whatsappModel : (ArrayList<WhatsappModel>) objectList) {
                if (whatsappModel.getVideo_name().endsWith(".mp4")) {
                    videoList.add(whatsappModel);
                }
            }
            // The local videoList shadows the field, so entries are copied into this.videoList in
            // their saved order.
            for (WhatsappModel myObject : (ArrayList<WhatsappModel>) videoList) {
                System.out.println("Video model: " + myObject.getVideo_name());
                this.videoList.add(myObject);
            }
        }
        resizeButton.setOnClickListener(new ClickHandler(this, 7));
        cropButton.setOnClickListener(new ClickHandler(this, 8));
        lockButton.setOnClickListener(new ClickHandler(this, 9));
        unlockButton.setOnClickListener(new ClickHandler(this, 10));
        // The thread is started once per onCreate and holds a reference to this activity.
        progressThread = new MediaScanThread(this, 1);
        progressThread.start();
        nextButton = findViewById(R.id.app_video_next);
        previousButton = findViewById(R.id.app_video_previous);
        // The single-video screen hides previous/next, both favourite icons and the controller
        // row.
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        unfavoriteIcon.setVisibility(View.GONE);
        controllerLayout.setVisibility(View.GONE);
        // Must stay after nextButton and previousButton are found, or startPlayback would set
        // listeners on null views.
        startPlayback();
        backButton.setOnClickListener(new ClickHandler(this, 11));
        forwardButton.setOnClickListener(new ClickHandler(this, 12));
        shareButton.setOnClickListener(new ClickHandler(this, 0));
        // Stays raised while this screen is open. onBackPressed and onDestroy lower it.
        AppOpenManagerAds.check_ShowingAd = true;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onCreat");
    }
    @Override
    public final void onDestroy() {
        // The player is released, and audio focus given up, only if the player exists.
        super.onDestroy();
        AppOpenManagerAds.check_ShowingAd = false;
        if (player != null) {
            player.onDestroy();
            getAudioManager().abandonAudioFocus(audioFocusListener);
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Cleared before pausing, so the flag reads false whenever the screen is in the
        // background.
        playbackStarted = false;
        pauseIfPlaying();
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011) {
            if (grantResults.length == 0) {
                return;
            }
            // On R and above only the first result is checked. A grant posts retry task 0 after
            // 200 ms. A denial shows the allow dialog when a rationale would be shown, and
            // otherwise the settings dialog unless one is already on screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().postDelayed(new VideoPlayerRetryTask(this, 0), 200);
                    return;
                } else {
                    boolean isGranted = PermissionChecker.shouldShowStorageRationale(this);
                    if (isGranted) {
                        showAllowPermissionDialog();
                    } else {
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    }
                    return;
                }
            }
            // Below R, both results must be granted: [GRANTED, DENIED] takes the dialog path. A
            // full grant posts retry task 1 after 200 ms.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(new VideoPlayerRetryTask(this, 1), 200);
            } else {
                boolean isGranted = PermissionChecker.shouldShowWriteRationale(this);
                boolean isGranted2 = PermissionChecker.shouldShowReadRationale(this);
                boolean isGranted3 = PermissionChecker.shouldShowMediaRationale(this);
                // Any one of the three rationale checks returning true is enough to show the allow
                // dialog rather than send the user to settings.
                if (isGranted || isGranted2 || isGranted3) {
                    showAllowPermissionDialog();
                } else {
                    if (settingPermissionDialog != null) {
                        if (!settingPermissionDialog.isShowing()) {
                            showSettingPermissionDialog();
                        }
                    } else {
                        showSettingPermissionDialog();
                    }
                }
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so a denied request leads to one new prompt and
        // not a loop on every resume.
        if (pendingPermissionCheck) {
            pendingPermissionCheck = false;
            if (!hasStoragePermission()) {
                requestStoragePermission();
            } else {
                Uri uri = getIntent().getData();
                try {
                    startPlayback();
                } catch (Exception exception) {
                }
            }
        }
        // This runs whether or not storage access is held. The icon is set to pause, and the
        // player is started if it is not already playing.
        playButton.setImageResource(R.drawable.ic_pause);
        if (player != null) {
            if (!player.isPlaying()) {
                player.start();
                playbackStarted = true;
            }
        }
    }
    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onBack");
        AppOpenManagerAds.check_ShowingAd = false;
        if (Glob.openwith) {
            int randomNumdel = new Random().nextInt(Integer.parseInt(Glob.openwith_random));
            if (randomNumdel == 0) {
                finish();
                Google_inter_ads.googleinter_show(SingleVideoPlayerActivity.this, "single_video_onback");
            } else {
                finish();
            }
        } else {
            Google_inter_ads.googleinter_show(SingleVideoPlayerActivity.this, "single_video_onback");
            finish();
        }
    }
}
