/*
 * Plays one video whose path and title come from the "video_path" and "video_name" intent extras,
 * using a GiraffePlayer attached to the layout's IjkVideoView. When the intent carries extras, it
 * also rebuilds a list of saved items from JSON kept in SharedPreferences and keeps only the
 * ".mp4" entries. Playback starts only while storage access is held: all-files access on Android
 * 11 and up, or both read and write permissions below that. Permission requests use code 1011;
 * their results either post delayed VideoPlayerRunnable work or open a rationale or settings
 * dialog. Audio focus is requested after play begins and given up on pause or destroy, while the
 * static AppOpenManagerAds.check_ShowingAd flag is raised during permission requests and in
 * onCreate and cleared on back and destroy.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.Manifest;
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
import android.view.Window;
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
import com.raldarel.gallery.photomanager.VideoCompletionListener;
import com.raldarel.gallery.photomanager.VideoPlayerRunnable;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.PermissionChecker;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.AudioFocusListener;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.IjkVideoView;
import com.raldarel.gallery.photomanager.AnalyticsLogger;
import com.raldarel.gallery.photomanager.MediaScanThread;
import com.raldarel.gallery.photomanager.VideoPlayerClickListener2;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

public class SingleVideoPlayerSaveActivity extends BaseActivity {

    /**
     * Most controls are bound early in onCreate; nextButton, previousButton, finishButton,
     * resizeButton and cropButton are looked up only after the media scan thread starts.
     */
    public ImageView rewindButton;
    public ImageView forwardButton;
    public ImageView playButton;
    public ImageView nextButton;
    public ImageView previousButton;
    public ImageView resizeButton;
    public ImageView cropButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView finishButton;
    public ImageView shareButton;
    public ImageView favoriteIcon;
    public ImageView unfavoriteIcon;
    /**
     * startPlayback attaches the completion listener to this view, so it must be bound before that
     * call.
     */
    public IjkVideoView videoView;
    /**
     * Filled lazily by getAudioManager; read it through that getter, because the field stays null
     * until the first call.
     */
    public AudioManager audioManager;

    public LinearLayout controllerLayout;
    public RelativeLayout videoBox, bottomBox, controlLayout;
    public LinearLayout unlockLayout;
    /**
     * Passed to player.play in startPlayback; it is null when the launching intent lacks the
     * "video_path" extra.
     */
    public String videoPath;


    /**
     * Filled only when the intent has extras, holding just the stored items whose video name ends
     * in ".mp4", in their stored order; the reference itself is never replaced.
     */
    public final ArrayList<WhatsappModel> videoList = new ArrayList<>();
    /**
     * Read from the "position" extra and otherwise left at DEFAULT_POSITION, which is 0.
     */
    public int position = 0;
    public GiraffePlayer player;

    /**
     * When true, the next onResume resets it to false before rechecking storage access, so each
     * setting triggers exactly one recheck.
     */
    public boolean needsPermissionRecheck = false;
    public static final int DEFAULT_POSITION = 0;

    /**
     * One shared listener instance, because abandonAudioFocus releases focus only for the same
     * listener that was passed to requestAudioFocus.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 2);
    public String videoName;
    public Dialog allowPermissionDialog;
    public Dialog settingPermissionDialog;
    public MediaScanThread loadThread;
    /**
     * Set false in onPause; set true in onResume only when the player was not playing and start()
     * was called.
     */
    public boolean resumedPlayback;
    public File storageDir;
    public File videoFile;


    /**
     * On API 30 and up only the all-files access state counts; below that both permissions must be
     * granted, so read granted with write denied returns false.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }

        int read = ColorUtils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ColorUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Raises check_ShowingAd before the system prompt appears; the result comes back through
     * onRequestPermissionsResult under code 1011.
     */
    public final void requestStoragePermission() {
        AppOpenManagerAds.check_ShowingAd = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            ColorUtils.shouldShowRequestPermissionRationale(
                    SingleVideoPlayerSaveActivity.this,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
            );


            ColorUtils.requestPermissions(
                    SingleVideoPlayerSaveActivity.this,
                    new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE},
                    1011
            );
        } else {
            // Below API 30 the rationale answers only decide whether a second query runs. The
            // request below is made in every case, write first and read second, and that order
            // fixes which grantResults index holds which answer.
            boolean shouldProvideRationale1=
                    ColorUtils.shouldShowRequestPermissionRationale(SingleVideoPlayerSaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (shouldProvideRationale1) {
                ColorUtils.shouldShowRequestPermissionRationale(SingleVideoPlayerSaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ColorUtils.requestPermissions(
                    SingleVideoPlayerSaveActivity.this,
                    new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1011);

        }
    }

    /**
     * Full-screen rationale dialog that neither back nor an outside touch can dismiss, so its OK
     * button listener is the only way to leave it.
     */
    public final void showAllowPermissionDialog() {
        allowPermissionDialog = new Dialog(this);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, allowPermissionDialog.getWindow());
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, allowPermissionDialog.getWindow());
        allowPermissionDialog.setContentView(R.layout.dialog_allow_permission);
        allowPermissionDialog.setCancelable(false);
        allowPermissionDialog.setCanceledOnTouchOutside(false);
        allowPermissionDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Both dialogs share this animation style.
        allowPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        allowPermissionDialog.show();
        TextView permi_ok = allowPermissionDialog.findViewById(R.id.permi_ok1);

        permi_ok.setOnClickListener(new VideoPlayerClickListener2(this, 4));
    }

    /**
     * Bottom-anchored dialog kept in a field so that onRequestPermissionsResult can skip opening a
     * second copy while this one is showing.
     */
    public final void showSettingPermissionDialog() {
        settingPermissionDialog = new Dialog(this);
        settingPermissionDialog.setContentView(R.layout.dialog_setting_permission);
        WindowUtils2.setWindowBackground(Color.TRANSPARENT, settingPermissionDialog.getWindow());
        settingPermissionDialog.setCancelable(false);
        settingPermissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        settingPermissionDialog.setCanceledOnTouchOutside(false);
        settingPermissionDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        settingPermissionDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;
        settingPermissionDialog.show();
        TextView btnOk = settingPermissionDialog.findViewById(R.id.permi_ok1);
        ImageView btnCancel = settingPermissionDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new VideoPlayerClickListener2(this, 5));
        btnOk.setOnClickListener(new VideoPlayerClickListener2(this, 6));
    }

    /**
     * Looks up the system audio service once and caches it for later calls.
     */
    public final AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    /**
     * Focus is given up only if the player was actually playing; otherwise only the icon changes,
     * so onPause with a stopped player shows ic_pause and keeps any focus held.
     */
    public final void pausePlayback() {
        if (player != null && player.isPlaying()) {

            player.pause();
            playButton.setImageResource(R.drawable.ic_play_video);
            getAudioManager().abandonAudioFocus(audioFocusListener);
        } else {
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }


    /**
     * Without storage access, nothing is played, but the completion, next and previous listeners
     * are still attached.
     */
    public final void startPlayback() {

        if (hasStoragePermission()) {
            player.play(videoPath);
            // The boolean from the focus request is not checked, so playback continues even if
            // focus is refused.
            requestAudioFocus2();
            try {
                // A failing setTitle is retried once, and a second failure is swallowed so that
                // playback is not interrupted.
                player.setTitle(videoName);
            } catch (Exception e) {
                try {
                    player.setTitle(videoName);
                } catch (Exception innerException) {
                }
            }
        }

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        // Attached here rather than in onCreate, so these buttons must already be bound before
        // startPlayback is called.
        nextButton.setOnClickListener(new VideoPlayerClickListener2(this, 2));

        previousButton.setOnClickListener(new VideoPlayerClickListener2(this, 3));

    }

    /**
     * True only when the system answers AUDIOFOCUS_REQUEST_GRANTED for a full gain on the music
     * stream.
     */
    public final boolean requestAudioFocus2() {
        return getAudioManager().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 1001, kind 2 is posted after 200 ms only when access is now held; otherwise
        // the permission request is repeated. Kind 3 is posted after 300 ms in both cases.
        if (requestCode == 1001) {
            if (hasStoragePermission()) {
                new Handler().postDelayed(new VideoPlayerRunnable(this, 2), 200);
            } else {
                requestStoragePermission();
            }

            new Handler().postDelayed(new VideoPlayerRunnable(this, 3), 300);
        }
    }

    @Override
    public final void onBackPressed() {
        // Clears check_ShowingAd before leaving.
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onBack");
        AppOpenManagerAds.check_ShowingAd = false;

        if (Glob.openwith) {
            Random r = new Random();
            // Glob.openwith_random must hold a positive integer string. With "5", nextInt yields 0
            // to 4, so the interstitial appears on roughly one back press in five, while every
            // other press just finishes.
            int random1_10 = r.nextInt(Integer.parseInt(Glob.openwith_random));
            if (random1_10 == 0) {
                finish();
                Google_inter_ads.googleinter_show(this, "single_video_onback");

            } else {

                finish();
            }
        } else {
            // When openwith is off, the interstitial is shown on every back press before
            // finishing.
            Google_inter_ads.googleinter_show(this, "single_video_onback");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the inflated layout uses the chosen
        // locale.
        Glob.update_lang(this);
        setContentView(R.layout.activity_single_video_player);

        MyApplication.firebaseAnalytics.logEvent(new Bundle(), "onCreate_singal_videoplay_act");

        ArrayList<String> mCurrentItems = new ArrayList<>();

        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black));


        // Both system bars use this one transparent colour, so the same colour decides whether the
        // bar icons are light or dark.
        int color = getResources().getColor(R.color.color_transparent);
        Window window = getWindow();

        // The inner LOLLIPOP check always passes under M. The first setSystemUiVisibility call
        // replaces all earlier flags, and the second call then adds or removes the light
        // navigation-bar flag on that result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(color);
                window.setNavigationBarColor(color);

                if (MaterialColors.isColorLight(color)) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
        } else {
            // Below M, the bars are only drawn and coloured; no light-icon flags are set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }

        // On P and up, the cutout mode is applied to the window attributes before the layout flags
        // are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            WindowUtils2.applyCutoutMode(params);

            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        // Lay the content out behind the system bars
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // This runs on every version and replaces the visibility flags set above, including the
        // light status-bar flag chosen for a light colour.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);


        videoView = this.findViewById(R.id.video_view);
        favoriteIcon = this.findViewById(R.id.ivFav);
        unfavoriteIcon = this.findViewById(R.id.ivUnFav);
        rewindButton = this.findViewById(R.id.iv_video_back);
        forwardButton = this.findViewById(R.id.iv_video_forward);
        lockButton = this.findViewById(R.id.app_video_lock);
        unlockButton = this.findViewById(R.id.app_video_unlock);
        shareButton = this.findViewById(R.id.img_share);
        videoBox = this.findViewById(R.id.app_video_box);
        controlLayout = this.findViewById(R.id.rel_contorl);
        unlockLayout = this.findViewById(R.id.app_video_unlock_layout);
        playButton = this.findViewById(R.id.app_video_play);
        bottomBox = this.findViewById(R.id.app_video_bottom_box);
        controllerLayout = this.findViewById(R.id.lin_controller);

        // Created before startPlayback runs at the end of onCreate, which depends on it.
        player = new GiraffePlayer(SingleVideoPlayerSaveActivity.this);
        Bundle bundle = this.getIntent().getExtras();

        videoPath = getIntent().getStringExtra("video_path");
        videoName = getIntent().getStringExtra("video_name");


        // Without extras, position stays 0 and videoList stays empty.
        if (bundle != null) {
            position = bundle.getInt("position", DEFAULT_POSITION);


            // A type token is needed because Gson cannot recover ArrayList<WhatsappModel> from the
            // erased generic type.
            Type type = new WhatsappArrayListTypeTokenAlt().getType();

            String KEY = "MyObject"; // Define a key to store/retrieve the object

            SharedPreferences prefs = getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE); // Get SharedPreferences

            String json = prefs.getString(KEY, ""); // Retrieve the JSON string from SharedPreferences

            Gson gson = new Gson();

            ArrayList<WhatsappModel> videoList1 = gson.fromJson(json, type);

            ArrayList<WhatsappModel> whatsappModels = new ArrayList<>();

            // The suffix test is case-sensitive, so "clip.mp4" is kept and "clip.MP4" is dropped.
            for (WhatsappModel photo : videoList1) {
                if (photo.getVideo_name().endsWith(".mp4")) {
                    whatsappModels.add(photo);
                }
            }

            // Copies the filtered items into the field in order and prints each name.
            for (WhatsappModel photo : whatsappModels) {
                System.out.println("Video model: " + photo.getVideo_name());
                videoList.add(photo); // Add the photo object to the videoList
            }
        }
        // The scan thread, of kind 4, is started before the remaining buttons are bound and before
        // playback begins.
        loadThread = new MediaScanThread(this, 4);


        loadThread.start();

        playButton.setOnClickListener(new VideoPlayerClickListener2(this, 7));

        nextButton = this.findViewById(R.id.app_video_next);
        previousButton = this.findViewById(R.id.app_video_previous);
        finishButton = this.findViewById(R.id.app_video_finish);
        // Previous and next are hidden even though startPlayback still attaches click listeners to
        // them.
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);

        favoriteIcon.setVisibility(View.GONE);
        unfavoriteIcon.setVisibility(View.GONE);
        controllerLayout.setVisibility(View.GONE);

        resizeButton = this.findViewById(R.id.app_video_resize);
        cropButton = this.findViewById(R.id.app_video_crop);

        // Must follow the lookups of nextButton and previousButton, because startPlayback sets
        // their listeners.
        startPlayback();

        finishButton.setOnClickListener(new VideoPlayerClickListener2(this, 8));
        lockButton.setOnClickListener(new VideoPlayerClickListener2(this, 9));
        unlockButton.setOnClickListener(new VideoPlayerClickListener2(this, 10));
        resizeButton.setOnClickListener(new VideoPlayerClickListener2(this, 11));
        cropButton.setOnClickListener(new VideoPlayerClickListener2(this, 12));
        rewindButton.setOnClickListener(new VideoPlayerClickListener2(this, 0));
        forwardButton.setOnClickListener(new VideoPlayerClickListener2(this, 13));
        shareButton.setOnClickListener(new VideoPlayerClickListener2(this, 1));

        // Raised at the very end, after playback has been attempted.
        AppOpenManagerAds.check_ShowingAd = true;
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "singlevideo_act_onCreat");
    }

    /**
     * Releases the player and its audio focus only when a player exists, and always clears the ad
     * flag.
     */
    @Override
    public final void onDestroy() {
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
        // Cleared before pausing, so onResume can tell whether it restarted the player itself.
        resumedPlayback = false;
        pausePlayback();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1011) {
            // An empty result array means the request was interrupted; nothing is shown or posted.
            if (grantResults.length == 0) {
                return;
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11 and above, we check if the 'MANAGE_EXTERNAL_STORAGE' permission was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted, post a delayed action.
                    new Handler().postDelayed(new VideoPlayerRunnable(this, 0), 200);
                } else {
                    // If the permission is denied with the "don't ask again" option, prompt the user to go to settings.
                    if (!PermissionChecker.shouldShowManageStorageRationale(this)) {
                        // If this dialog is already being shown, don't show it again.
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    } else {
                        // If permission was denied without "don't ask again", show a rationale dialog.
                        showAllowPermissionDialog();
                    }
                }
            } else {
                // For Android versions below 11, we check if both 'READ_EXTERNAL_STORAGE' and 'WRITE_EXTERNAL_STORAGE' permissions were granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    // Permission has been granted, post a delayed action.
                    new Handler().postDelayed(new VideoPlayerRunnable(this, 1), 200);
                } else {
                    // Check if all of the rationale checks report the "don't ask again" option.
                    boolean isDeniedPermissionPermanently = !PermissionChecker.shouldShowReadRationale(this);
                    boolean isDeniedPermissionPermanently1 = !PermissionChecker.shouldShowWriteRationale(this);
                    boolean isDeniedPermissionPermanently3 = !PermissionChecker.shouldShowStorageRationale(this);
                    // The settings dialog appears only if all three checks report no rationale; if
                    // any one still allows a rationale, the allow dialog is shown instead.
                    if (isDeniedPermissionPermanently && isDeniedPermissionPermanently1 && isDeniedPermissionPermanently3) {
                        // If this dialog is already being shown, don't show it again.
                        if (settingPermissionDialog != null) {
                            if (!settingPermissionDialog.isShowing()) {
                                showSettingPermissionDialog();
                            }
                        } else {
                            showSettingPermissionDialog();
                        }
                    } else {
                        // Otherwise show a rationale dialog.
                        showAllowPermissionDialog();
                    }
                }
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // The recheck runs at most once per setting; any exception from startPlayback is
        // swallowed, and without access the permission request is repeated.
        if (needsPermissionRecheck) {
            needsPermissionRecheck = false;
            if (hasStoragePermission()) {
                Uri videoUri = getIntent().getData();
                try {
                    startPlayback();
                } catch (Exception exception) {
                }
            } else {

                requestStoragePermission();
            }
        }

        // The icon is set to pause on every resume, even when the player is not started.
        playButton.setImageResource(R.drawable.ic_pause);
        // start() is called only when the player exists and is not already playing, and only then
        // is resumedPlayback set.
        if (player != null && !player.isPlaying()) {
            player.start();
            resumedPlayback = true;
        }
    }
}
