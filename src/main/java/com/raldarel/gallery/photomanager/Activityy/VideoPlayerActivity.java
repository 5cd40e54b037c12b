/*
 * Plays one video and sets up the list it belongs to, chosen by the intent's "videoType": a
 * rotated copy of the favourites, the shared video list or the shared moment list. The path comes
 * from the intent. onCreate sets the favourite icons from the database for the entry at
 * videoPosition. Every button gets a VideoPlayerClickListener built from this activity and an
 * integer code, so those listeners work through the public fields here. Lifecycle callbacks are
 * forwarded to GiraffePlayer. Audio focus is requested only when the chosen list is non-empty, and
 * it is given up in onDestroy.
 */
package com.raldarel.gallery.photomanager.Activityy;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.color.MaterialColors;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.MyApplication;
import com.raldarel.gallery.photomanager.R;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.AudioFocusListener;
import com.raldarel.gallery.photomanager.BaseActivity;
import com.raldarel.gallery.photomanager.ColorUtils;
import com.raldarel.gallery.photomanager.MediaScanThread;
import com.raldarel.gallery.photomanager.PlaybackCompletionListener;
import com.raldarel.gallery.photomanager.VideoPlayerClickListener;
import com.raldarel.gallery.photomanager.WindowUtils2;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.IjkVideoView;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_Global;

import java.io.File;
import java.util.ArrayList;

public class VideoPlayerActivity extends BaseActivity {
    /**
     * Fallback for a missing "videoPos" extra, and also the click code given to the next button.
     */
    public static final int DEFAULT_VALUE = 0;
    public IjkVideoView videoView;
    public GiraffePlayer player;
    public LinearLayout controllerLayout;
    public RelativeLayout controlLayout;
    public boolean isActive = false;
    public ImageView nextButton, previousButton, finishButton, resizeButton, cropButton, shareButton, favoriteIcon, unfavoriteIcon, backButton, forwardButton, playButton, lockButton, unlockButton;
    public LinearLayout unlockLayout;
    public RelativeLayout bottomBox, videoBox;
    public MediaScanThread timerThread;
    public g_DBHelper dbHelper;
    public AudioManager audioManager;
    public String videoType, mediaPath;
    /**
     * Raw list that onCreate replaces by reference with one of the shared lists or with
     * favouriteVideos, so it is the same object as that list, not a copy.
     */
    public ArrayList mediaList = new ArrayList();
    /**
     * Filled only for the "fav" type, with the favourites rotated so the chosen one comes first.
     */
    public final ArrayList favouriteVideos = new ArrayList();


    public File mediaFile;

    /**
     * requestAudioFocus and abandonAudioFocus must both get this same instance for the release to
     * match the request.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 3);


    /**
     * Index into mediaList of the video being shown; reset to 0 for favourites after the rotation.
     */
    public int videoPosition = 0;

    /**
     * Fetched lazily, so onDestroy can call it even if focus was never requested.
     */
    public final AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        return audioManager;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Bundle bundle = new Bundle();
        MyApplication.firebaseAnalytics.logEvent(bundle, "videoplay_act_onBack");
        finish();


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.update_lang(VideoPlayerActivity.this);
        setContentView(R.layout.activity_video_player);


        // Both branches below set the navigation bar colour again, to the transparent colour.
        getWindow().setNavigationBarColor(ColorUtils.getColor(this, R.color.black));

        // Despite its name, holds the transparent colour resource used for both system bars.
        int black = getResources().getColor(R.color.color_transparent);
        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(black);
            window.setNavigationBarColor(black);

            if (MaterialColors.isColorLight(black)) {
                // Light bars get dark icons.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // ORs onto the flags the line above just set, so stable layout and the light
                // status bar are kept.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // Dark bars: this resets the flags to stable layout only, which drops the light
                // status bit, and the next line clears the light navigation bit.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        } else {
            // Before M, this flag is what lets the bar colours set next take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(black);
            window.setNavigationBarColor(black);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowUtils2.applyCutoutMode(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Replaces the flags of the line above, adding stable layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Runs on every API level, and setSystemUiVisibility replaces the whole flag set, so only
        // these three layout flags remain afterwards.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        videoView = (IjkVideoView) findViewById(R.id.video_view);
        finishButton = (ImageView) findViewById(R.id.app_video_finish);
        lockButton = (ImageView) findViewById(R.id.app_video_lock);
        unlockButton = (ImageView) findViewById(R.id.app_video_unlock);

        controllerLayout = (LinearLayout) findViewById(R.id.lin_controller);
        controlLayout = (RelativeLayout) findViewById(R.id.rel_contorl);
        bottomBox = (RelativeLayout) findViewById(R.id.app_video_bottom_box);
        LinearLayout topBox = (LinearLayout) findViewById(R.id.app_video_top_box);

        // Set true for this activity's whole life; onDestroy sets it back to false.
        AppOpenManagerAds.check_ShowingAd = true;

        videoView.setAspectRatio(3);

        videoBox = (RelativeLayout) findViewById(R.id.app_video_box);
        unlockLayout = (LinearLayout) findViewById(R.id.app_video_unlock_layout);
        // The controller row starts hidden.
        controllerLayout.setVisibility(View.GONE);

        player = new GiraffePlayer(VideoPlayerActivity.this);
        // Finish, lock and unlock use codes 5, 6 and 7; the remaining buttons below use codes 0 to
        // 4 and 8 to 11.
        finishButton.setOnClickListener(new VideoPlayerClickListener(this, 5));
        lockButton.setOnClickListener(new VideoPlayerClickListener(this, 6));
        unlockButton.setOnClickListener(new VideoPlayerClickListener(this, 7));


        timerThread = new MediaScanThread(this, 5);
        timerThread.start();

        Bundle bundle = new Bundle();
        MyApplication.firebaseAnalytics.logEvent(bundle, "videoplay_act_onCreat");
        dbHelper = new g_DBHelper(this);


        backButton = (ImageView) findViewById(R.id.iv_video_back);
        forwardButton = (ImageView) findViewById(R.id.iv_video_forward);
        playButton = (ImageView) findViewById(R.id.app_video_play);
        previousButton = (ImageView) findViewById(R.id.app_video_previous);
        nextButton = (ImageView) findViewById(R.id.app_video_next);
        resizeButton = (ImageView) findViewById(R.id.app_video_resize);
        cropButton = (ImageView) findViewById(R.id.app_video_crop);


        // "videoType" must be present, because calling equals on a null value throws. A null
        // "medium" path throws at the File constructor below.
        mediaPath = getIntent().getStringExtra("medium");
        videoPosition = getIntent().getIntExtra("videoPos", DEFAULT_VALUE);
        videoType = getIntent().getStringExtra("videoType");


        // Rotation example: with 5 favourites and videoPosition 2, the first loop visits indices
        // 2, 3 and 4 and the second visits 0 and 1. Here videoPosition indexes the whole
        // FAVOURITE_LIST, not only type-3 entries.
        if (videoType.equals("fav")) {
            for (int i = videoPosition; i < g_Global.FAVOURITE_LIST.size(); i++) {
                superCustomMedia favVid = g_Global.FAVOURITE_LIST.get(i);
                // Only entries whose media type is 3 are kept.
                if (favVid.getMediaType() == 3) {
                    favouriteVideos.add(favVid);
                }
            }
            for (int i = 0; i < videoPosition; i++) {
                superCustomMedia favVid = g_Global.FAVOURITE_LIST.get(i);
                if (favVid.getMediaType() == 3) {
                    favouriteVideos.add(favVid);
                }
            }
            mediaList = favouriteVideos;
            // The chosen video now stands first in the rotated list.
            videoPosition = 0;
        } else if (videoType.equals("other")) {
            mediaList = g_Constants.VIDEO_LIST;
        } else if (videoType.equals("moment")) {
            mediaList = g_Constants.MOMENT_LIST;
        }

        String name = new File(mediaPath).getName();

        favoriteIcon = (ImageView) findViewById(R.id.ivFav);
        shareButton = (ImageView) findViewById(R.id.img_share);

        unfavoriteIcon = (ImageView) findViewById(R.id.ivUnFav);

        // Any exception here, such as videoPosition past the end of the list, is swallowed and
        // both icons stay as the layout defines them.
        try {
            if (mediaList.size() > 0) {
                if (dbHelper.getFavoriteData(((superCustomMedia) mediaList.get(videoPosition)).getMediaId())) {
                    unfavoriteIcon.setVisibility(View.GONE);
                    favoriteIcon.setVisibility(View.VISIBLE);
                } else {
                    unfavoriteIcon.setVisibility(View.VISIBLE);
                    favoriteIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }


        // The view plays the intent's path, not the path of the list entry; the list only decides
        // whether playback is set up at all.
        if (mediaList.size() > 0) {
            File vPath = new File(mediaPath);
            videoView.setVideoPath(mediaPath);
            getAudioManager().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        Uri parse = Uri.parse(mediaPath);
        resizeButton.setOnClickListener(new VideoPlayerClickListener(this, 8));
        cropButton.setOnClickListener(new VideoPlayerClickListener(this, 9));
        backButton.setOnClickListener(new VideoPlayerClickListener(this, 10));
        forwardButton.setOnClickListener(new VideoPlayerClickListener(this, 11));

        try {
            // Title is the text after the last '/', so "/a/b/clip.mp4" gives "clip.mp4". A path
            // without '/' gives lastIndexOf -1, and the whole path is used.
            player.setTitle(mediaPath.substring(mediaPath.lastIndexOf("/") + 1));
        } catch (Exception e) {
        }

        File videoPack = new File(mediaPath);

        mediaFile = new File(mediaPath);


        // The completion listener is given this activity.
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));

        nextButton.setOnClickListener(new VideoPlayerClickListener(this, DEFAULT_VALUE));

        previousButton.setOnClickListener(new VideoPlayerClickListener(this, 1));

        favoriteIcon.setOnClickListener(new VideoPlayerClickListener(this, 2));
        shareButton.setOnClickListener(new VideoPlayerClickListener(this, 3));

        unfavoriteIcon.setOnClickListener(new VideoPlayerClickListener(this, 4));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppOpenManagerAds.check_ShowingAd = false;
        // Audio focus is given up only when player is set, which onCreate does early on.
        if (player != null) {
            player.onDestroy();
            getAudioManager().abandonAudioFocus(this.audioFocusListener);

        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        if (player != null) {
            player.onResume();

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isActive is set false on every pause.
        isActive = false;


        if (player != null) {
            player.onPause();

        }
    }


    @Override
    public final void onStop() {
        super.onStop();

        if (player != null) {
            // After onPause this forwards a second player.onPause, so GiraffePlayer can be paused
            // twice in a row.
            player.onPause();

        }
    }

}
