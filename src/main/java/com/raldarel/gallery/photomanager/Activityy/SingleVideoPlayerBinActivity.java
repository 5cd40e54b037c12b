/*
 * Plays one video, whose path and title come from the launching intent, in a full-screen
 * GiraffePlayer view, but only once storage access is granted. requestStoragePermissions starts
 * the runtime request and onRequestPermissionsResult and onActivityResult handle the answer: they
 * either post DelayedTask2 callbacks or show one of the two permission dialogs. playVideo starts
 * playback and takes audio focus through the shared focusListener. onPause and onDestroy give
 * focus back and onResume resumes the player. AppOpenManagerAds.check_ShowingAd is set true while
 * permission work or playback is running and cleared on back and on destroy.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.google.android.material.color.MaterialColors;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldarel.gallery.photomanager.ModelClass.MediaFile;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.ads.Google_inter_ads;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.PermissionChecker;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.AudioFocusListener;
import com.raldarel.gallery.photomanager.ClickHandler2;
import com.raldarel.gallery.photomanager.DelayedTask2;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.IjkVideoView;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.MediaScanThread;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class SingleVideoPlayerBinActivity extends BaseActivity {
    /**
     * Cleared in onPause and set true in onResume only when onResume itself calls player.start().
     */
    public boolean playerStarted;
    public ImageView finishButton;
    public ImageView forwardButton;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView playButton;
    /**
     * One-shot flag read by onResume. It is cleared before the permission check, so each setting
     * causes at most one re-check or re-request.
     */
    public boolean pendingPermissionCheck = false;
    public GiraffePlayer player;
    public ImageView unFavButton;
    public ImageView favButton;
    public ImageView unlockButton;
    public ImageView cropButton;
    public ImageView resizeButton;
    public ImageView lockButton;

    public String videoPath;
    public String videoName;

    public AudioManager audioManager;
    public static final int zero = 0;
    public File cacheFile;
    public IjkVideoView videoView;
    public File storageFile;
    public RelativeLayout controlLayout;
    public RelativeLayout bottomBox;
    public LinearLayout unlockLayout;
    public RelativeLayout videoBox;
    public LinearLayout controllerLayout;
    public MediaScanThread progressTimer;
    public Dialog settingDialog;
    public Dialog permissionDialog;
    /**
     * Holds only the entries loaded from preferences in onCreate whose names end in ".mp4". It
     * stays empty when the intent has no extras.
     */
    public final ArrayList<MediaFile> videoList = new ArrayList<>();
    /**
     * The same listener instance is passed to requestAudioFocus and to every abandonAudioFocus
     * call, because AudioManager matches the focus holder by listener.
     */
    public final AudioFocusListener focusListener = new AudioFocusListener(this, 1);

    /**
     * Both branches use request code 1011, which is the only code onRequestPermissionsResult
     * handles. check_ShowingAd is set true before the system prompt appears.
     */
    public final void requestStoragePermissions() {
        AppOpenManagerAds.check_ShowingAd = true;
        // On R and above the single all-files permission is requested, so the result array is read
        // only at index 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ColorUtils.shouldShowRequestPermissionRationale(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                AppOpenManagerAds.check_ShowingAd = true;
            }
            ColorUtils.requestPermissions(this, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}, 1011);
            return;
        }
        if (ColorUtils.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (ColorUtils.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                AppOpenManagerAds.check_ShowingAd = true;
            }
        }
        // The order WRITE then READ matters: the legacy branch of onRequestPermissionsResult reads
        // grantResults[0] and grantResults[1] and expects both entries.
        ColorUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1011);
    }

    /**
     * Mirrors the request: it uses all-files access on R and above, and below R it needs both READ
     * and WRITE granted. For example, READ granted with WRITE denied returns false.
     */
    public final boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        int read = ColorUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int write = ColorUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each call builds a new dialog and replaces the permissionDialog reference. The dialog is
     * full screen and cannot be dismissed by back or an outside touch, so the ClickHandler2 button
     * is the only way out.
     */
    public final void showAllowPermissionDialog() {
        permissionDialog = new Dialog(this);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, permissionDialog.getWindow());
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, permissionDialog.getWindow());
        permissionDialog.setContentView(R.layout.dialog_allow_permission);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        permissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        permissionDialog.show();
        final TextView allow_button = permissionDialog.findViewById(R.id.permi_ok1);
        allow_button.setOnClickListener(new ClickHandler2(this, 2));
    }

    /**
     * A bottom-aligned, non-cancelable dialog with a cancel button and an allow button, each wired
     * to its own ClickHandler2 code. onRequestPermissionsResult checks settingDialog.isShowing()
     * before calling this, so two are not stacked.
     */
    public final void showSettingPermissionDialog() {
        settingDialog = new Dialog(this);
        settingDialog.setContentView(R.layout.dialog_setting_permission);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, settingDialog.getWindow());
        settingDialog.setCancelable(false);
        settingDialog.getWindow().setGravity(Gravity.BOTTOM);
        settingDialog.setCanceledOnTouchOutside(false);
        settingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        settingDialog.show();
        final TextView allow_button = settingDialog.findViewById(R.id.permi_ok1);
        final ImageView cancelButton = settingDialog.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ClickHandler2(this, 3));
        allow_button.setOnClickListener(new ClickHandler2(this, 4));
    }

    /**
     * Lazily fetches the system service on first use and caches it, so every focus request and
     * release goes through one instance.
     */
    public final AudioManager getAudioManager() {
        if (this.audioManager == null) {
            this.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        }
        return this.audioManager;
    }

    /**
     * If the player is playing, it pauses it, shows the play icon and releases audio focus.
     * Otherwise it only switches the icon to pause and does not start the player.
     */
    public final void togglePlayback() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            this.playButton.setImageResource(R.drawable.ic_play_video);
            getAudioManager().abandonAudioFocus(focusListener);
        } else {
            this.playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Clearing Glob.openwith here means onBackPressed takes its else branch for this screen once
     * playback has been attempted.
     */
    public final void playVideo() {
        Glob.openwith = false;
        // Without storage access nothing is played and no focus is requested, so playback depends
        // on a later onResume or a DelayedTask2 callback to call this again.
        if (hasStoragePermissions()) {
            this.player.play(videoPath);
            gainAudioFocus();
            // setTitle is tried twice and a second failure is swallowed, so a title error never
            // interrupts playback that has already started.
            try {
                this.player.setTitle(this.videoName);
            } catch(Exception e) {
                try {
                    this.player.setTitle(this.videoName);
                } catch(Exception exc) {}
            }
        }
    }

    /**
     * Asks for permanent focus on the music stream. It returns true only when the request is
     * granted immediately.
     */
    public final boolean gainAudioFocus() {
        int i = getAudioManager().requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return i == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled. Whether or not access is now held, a second
        // DelayedTask2 task (code 3) runs 300 ms later, after the 200 ms one scheduled on success.
        if (requestCode == 1001) {
            if (hasStoragePermissions()) {
                // The no-argument Handler binds to the looper of the calling thread, which is the
                // main thread in this callback.
                Handler handle2 = new Handler();
                handle2.postDelayed(new DelayedTask2(this, 2), 200);
            } else {
                requestStoragePermissions();
            }
            Handler handle3 = new Handler();
            handle3.postDelayed(new DelayedTask2(this, 3), 300);
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onBack");
        AppOpenManagerAds.check_ShowingAd = false;
        // Glob.openwith is still true only if playVideo never ran. In that case the interstitial
        // is shown on a random 1-in-N basis.
        if (Glob.openwith) {
            Random rnd = new Random();
            // Glob.openwith_random must parse as a positive integer. With "4", nextInt returns 0
            // to 3, so the ad branch is taken one time in four.
            int wer = rnd.nextInt(Integer.parseInt(Glob.openwith_random));
            if (wer != 0) {
                finish();
            } else {
                finish();
                Google_inter_ads.googleinter_show(this,"single_video_onback");
            }
        } else {
            // In the normal path the ad is requested before finish(), whereas the random branch
            // above calls finish() first.
            Google_inter_ads.googleinter_show(this,"single_video_onback");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(this);
        setContentView(R.layout.activity_single_video_player_bin);

        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics,"onCreate_singal_videoplay_act");

        new ArrayList<>();
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black));
        @ColorInt int color = getResources().getColor(R.color.color_transparent);
        Window window = getWindow();
        // From M upward both bars take the transparent color. The light-bar flags are chosen by
        // whether that color counts as light, and the navigation-bar bit is OR-ed in or masked out
        // of the current flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
            boolean lightStatusBar = MaterialColors.isColorLight(color);
            if (lightStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(Integer.MIN_VALUE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setStatusBarColor(color);
                window.setNavigationBarColor(color);
            }
        }
        // setSystemUiVisibility replaces the whole flag set, not merges it. On KITKAT and above
        // the call in the next block is the last one, so it decides the final flags, including
        // over the light-bar flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowUtils2.applyCutoutMode(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        this.videoView = (IjkVideoView)findViewById(R.id.video_view);
        this.favButton = (ImageView)findViewById(R.id.ivFav);
        this.unFavButton = (ImageView)findViewById(R.id.ivUnFav);
        this.backButton = (ImageView)findViewById(R.id.iv_video_back);
        this.forwardButton = (ImageView)findViewById(R.id.iv_video_forward);
        this.lockButton = (ImageView)findViewById(R.id.app_video_lock);
        this.unlockButton = (ImageView)findViewById(R.id.app_video_unlock);
        this.resizeButton = (ImageView)findViewById(R.id.app_video_resize);
        this.cropButton = (ImageView)findViewById(R.id.app_video_crop);
        this.shareButton = (ImageView)findViewById(R.id.img_share);
        this.videoBox = (RelativeLayout)findViewById(R.id.app_video_box);
        this.controlLayout = (RelativeLayout)findViewById(R.id.rel_contorl);
        this.unlockLayout = (LinearLayout)findViewById(R.id.app_video_unlock_layout);
        this.playButton = (ImageView)findViewById(R.id.app_video_play);
        this.finishButton = (ImageView)findViewById(R.id.app_video_finish);
        this.bottomBox = (RelativeLayout)findViewById(R.id.app_video_bottom_box);
        this.controllerLayout = (LinearLayout)findViewById(R.id.lin_controller);
        // The player is created after all views are looked up and before playVideo, which
        // dereferences it without a null check.
        this.player = new GiraffePlayer(this);
        this.shareButton.setVisibility(View.GONE);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // Both values are read straight from the intent. videoPath is handed to player.play and
        // videoName to setTitle.
        this.videoPath = getIntent().getStringExtra("video_path");
        this.videoName = getIntent().getStringExtra("video_name");

        // The "position" extra is read but only the preference list is used. The list is taken
        // from the JSON stored under "video_Object" in "play_PrefsKey", so that JSON must be
        // present whenever the intent has extras.
        if (extras != null) {
            int i = extras.getInt("position", 0);
            Type listType = new TypeToken<ArrayList<MediaFile>>() {
            }.getType();
            SharedPreferences SharedPeff = getSharedPreferences("play_PrefsKey", Context.MODE_PRIVATE);
            ArrayList arrayList2 = new Gson().fromJson(SharedPeff.getString("video_Object", ""), listType);
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                MediaFile mediaModel = (MediaFile)it.next();
                // The suffix match is case-sensitive, so "clip.MP4" is dropped while "clip.mp4" is
                // kept.
                if (mediaModel.getName().endsWith(".mp4")) {
                    arrayList3.add(mediaModel);
                }
            }
            Iterator iterator2 = arrayList3.iterator();
            while (iterator2.hasNext()) {
                MediaFile mediaModel2 = (MediaFile)iterator2.next();
                System.out.println("Video model: " + mediaModel2.getName());
                this.videoList.add(mediaModel2);
            }
        }

        this.finishButton.setOnClickListener(new ClickHandler2(this, 5));
        this.resizeButton.setOnClickListener(new ClickHandler2(this, 6));
        this.cropButton.setOnClickListener(new ClickHandler2(this, 7));
        this.lockButton.setOnClickListener(new ClickHandler2(this, 8));
        this.unlockButton.setOnClickListener(new ClickHandler2(this, 9));
        // MediaScanThread is started once here and its reference is kept in progressTimer.
        progressTimer = new MediaScanThread(this, 2);
        progressTimer.start();
        this.playButton.setOnClickListener(new ClickHandler2(this, 10));
        // Favourite buttons, the extra controller row and the share button are hidden, so only the
        // playback, resize, crop and lock controls stay visible.
        this.favButton.setVisibility(View.GONE);
        this.unFavButton.setVisibility(View.GONE);
        this.controllerLayout.setVisibility(View.GONE);
        // playVideo runs before the back and forward listeners are attached. It does nothing if
        // storage access is not yet granted.
        playVideo();
        this.backButton.setOnClickListener(new ClickHandler2(this, 11));
        this.forwardButton.setOnClickListener(new ClickHandler2(this, 0));
        this.shareButton.setOnClickListener(new ClickHandler2(this, 1));
        AppOpenManagerAds.check_ShowingAd = true;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onCreat");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppOpenManagerAds.check_ShowingAd = false;
        // The player is released before focus is abandoned. Both steps are skipped if the player
        // was never created.
        if (this.player != null) {
            this.player.onDestroy();
            getAudioManager().abandonAudioFocus(focusListener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // playerStarted is cleared first, then togglePlayback pauses a playing video and releases
        // focus. If the video was not playing, only the icon changes.
        this.playerStarted = false;
        this.togglePlayback();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults (an interrupted request) is ignored, so no dialog appears and
        // nothing is retried until something else asks again.
        if (requestCode == 1011 && grantResults.length != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and above only the single all-files result matters. A grant schedules
                // DelayedTask2 code 0 after 200 ms.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler handle = new Handler();
                    handle.postDelayed(new DelayedTask2(this, 0), 200);
                } else {
                    // A false rationale after a denial means the system will no longer prompt. In
                    // that case the settings dialog is shown unless one is already on screen, and
                    // otherwise the allow dialog is shown.
                    boolean neverAskAgainSelected1 = !PermissionChecker.shouldShowManageStorageRationale(this);
                    if (neverAskAgainSelected1) {
                        if (settingDialog != null) {
                            if (!settingDialog.isShowing()) {
                                showSettingPermissionDialog();
                                return;
                            }
                            return;
                        }
                        showSettingPermissionDialog();
                        return;
                    }
                    showAllowPermissionDialog();
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Handler handle = new Handler();
                handle.postDelayed(new DelayedTask2(this, 1), 200);
            } else {
                // Check Neverask check
                boolean neverAskAgainSelected1 = !PermissionChecker.shouldShowWriteRationale(this);
                boolean neverAskAgainSelected3 = !PermissionChecker.shouldShowReadRationale(this);
                boolean neverAskAgainSelected2 = !PermissionChecker.shouldShowMediaRationale(this);

                if (neverAskAgainSelected1 && neverAskAgainSelected3 && neverAskAgainSelected2) {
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

    @Override
    public final void onResume() {
        super.onResume();
        // When the flag was set, access is re-checked: with access the video is played, with any
        // exception swallowed, and without access a new request is started.
        if(pendingPermissionCheck) {
            pendingPermissionCheck = false;
            if (hasStoragePermissions()) {
                getIntent().getData();
                try {
                    playVideo();
                }
                catch(Exception e) {

                }
            } else {
                requestStoragePermissions();
            }
        }

        // Runs on every resume, including the first after onCreate. The icon is forced to pause
        // and a player that is not playing is started, which sets playerStarted.
        playButton.setImageResource(R.drawable.ic_pause);
        if (player != null && !player.isPlaying()) {
            player.start();
            playerStarted = true;
        }
    }
}
