package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's IMediaPlayer: the player interface and its listeners.
 */
public interface IMediaPlayer {
    /**
     * Declares only part of ijkplayer's player methods and listeners.
     */
    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(String path) throws IOException;

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long msec);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    /** Called when the player is ready to play. */
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    /** Called when playback reaches the end. */
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    /** Called on a playback error; returns whether it was handled. */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
