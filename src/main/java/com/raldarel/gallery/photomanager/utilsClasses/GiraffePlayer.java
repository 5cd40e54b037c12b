package com.raldarel.gallery.photomanager.utilsClasses;

import android.app.Activity;
import android.view.View;

import com.raldarel.gallery.photomanager.R;

/**
 * The players' playback controller over the activity's video surface (R.id.video_view): plays a
 * path, reports position and duration, pauses with the activity and resumes where it was. While
 * the screen lock is on, getLock tells so.
 */
public class GiraffePlayer {
    public final Activity activity;
    public final IjkVideoView videoView;
    private String title;
    private int resumePosition;
    private boolean wasPlaying;

    public GiraffePlayer(Activity activity) {
        this.activity = activity;
        // The activity's content must already hold R.id.video_view; otherwise every call fails on
        // a null view.
        this.videoView = activity.findViewById(R.id.video_view);
    }

    public void play(String path) {
        videoView.setVideoPath(path);
        videoView.start();
    }

    public GiraffePlayer setTitle(String title) {
        this.title = title;
        activity.setTitle(title);
        return this;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** Whether the screen lock is on (its unlock button is showing). */
    public boolean getLock() {
        View unlock = activity.findViewById(R.id.app_video_unlock_layout);
        // A layout without the unlock view counts as unlocked.
        return unlock != null && unlock.getVisibility() == View.VISIBLE;
    }

    public void onPause() {
        wasPlaying = videoView.isPlaying();
        // Before the player is ready this is the pending seek, so that position survives too.
        resumePosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onResume() {
        // 0 means the start of the file or nothing recorded, and no seek is made then.
        if (resumePosition > 0) {
            videoView.seekTo(resumePosition);
        }
        if (wasPlaying) {
            videoView.start();
        }
    }

    public void onDestroy() {
        videoView.release();
    }
}
