package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.VideoPlayerActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * VideoPlayerActivity's end of playback: the next video of its list plays, and after the last
 * one the screen closes.
 */
public final class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final VideoPlayerActivity activity;

    public PlaybackCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // With 3 videos, position 2 is the last one, so the screen closes. An empty list also
        // closes it, since size - 1 is -1.
        if (activity.videoPosition >= activity.mediaList.size() - 1) {
            activity.finish();
            return;
        }
        // The position advances before playing, so it always names the video now playing.
        activity.videoPosition++;
        activity.player.play(((superCustomMedia) activity.mediaList.get(activity.videoPosition)).getMediaPath());
    }
}
