/*
 * Each setVideoPath releases the previous player, builds a new one and prepares it asynchronously;
 * the prepared callback flips prepared, records the video size for onMeasure and applies the
 * pending seek and start. The surface callbacks attach the player's display whether the surface or
 * the player comes first, and detach it when the surface goes. Until prepared is set, the playback
 * calls only record intent (startWhenPrepared, seekWhenPrepared) or return placeholder values.
 */
package com.raldarel.gallery.photomanager.utilsClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The players' video surface: plays one file through an IjkMediaPlayer drawn on this view.
 * start/seekTo before the player is prepared are kept and applied once it is. The aspect ratio
 * mode (0 fit, 1 fill, 2 16:9, 3 4:3) decides how the video is sized inside the view.
 */
public class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int RATIO_FIT = 0;
    public static final int RATIO_FILL = 1;
    public static final int RATIO_16_9 = 2;
    public static final int RATIO_4_3 = 3;

    private IMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private IMediaPlayer.OnCompletionListener completionListener;
    private boolean prepared;
    /**
     * Set by start and cleared by pause; setVideoPath leaves it alone, so a start requested before
     * or during preparation plays the new file once it is ready.
     */
    private boolean startWhenPrepared;
    /**
     * Pending seek in milliseconds; 0 means none, since only values above 0 are applied on
     * prepare.
     */
    private int seekWhenPrepared;
    private int aspectRatio = RATIO_FIT;
    private int videoWidth;
    private int videoHeight;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        // Releasing first means at most one player is held; the old one's display and listeners go
        // with it.
        release();
        prepared = false;
        seekWhenPrepared = 0;
        IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        // Runs once preparation finishes; requestLayout makes onMeasure use the video size read
        // here.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            requestLayout();
            if (seekWhenPrepared > 0) {
                mp.seekTo(seekWhenPrepared);
            }
            if (startWhenPrepared) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        // On a failure the stack trace is printed and prepared stays false, so isPlaying reports
        // false and getDuration returns -1.
        try {
            player.setDataSource(path);
            // With no surface yet, the display is attached later in surfaceCreated.
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        // Durations are in milliseconds, narrowed from long to int; -1 signals that nothing is
        // prepared.
        return prepared ? (int) mediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        // Before preparation this reports the pending seek, so a position saved and read back
        // during preparation is not lost.
        return prepared ? (int) mediaPlayer.getCurrentPosition() : seekWhenPrepared;
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** Moves to the next aspect ratio mode and returns it. */
    public int toggleAspectRatio() {
        // Cycles 0 → 1 → 2 → 3 → 0; for example, from RATIO_4_3 (3), (3 + 1) % 4 gives RATIO_FIT.
        setAspectRatio((aspectRatio + 1) % 4);
        return aspectRatio;
    }

    /** Stops playback and lets the player go. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec's size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        float ratio;
        switch (aspectRatio) {
            case RATIO_16_9:
                ratio = 16f / 9f;
                break;
            case RATIO_4_3:
                ratio = 4f / 3f;
                break;
            default:
                // RATIO_FIT uses the video's own shape; before prepare, the width and height are
                // 0, so the ratio is 0 and the view keeps its full size.
                ratio = videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0f;
                break;
        }
        // Shrinks whichever side is too long. At 1920×1080 with 4:3, 1920 > 1080 × 1.333 = 1440,
        // so the width becomes 1440; at 1080×1920 with 16:9, the height becomes 1080 / 1.778 ≈
        // 607. RATIO_FILL skips this and fills the view.
        if (aspectRatio != RATIO_FILL && ratio > 0 && width > 0 && height > 0) {
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a player made later by setVideoPath can draw here at once.
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching stops the player from drawing into a surface that no longer exists.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
