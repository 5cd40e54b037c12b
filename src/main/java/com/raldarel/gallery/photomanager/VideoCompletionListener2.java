/*
 * Closes the single-video player screen as soon as the media player reports that playback has
 * reached its end. The listener keeps a reference to the activity it finishes and does nothing
 * else.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoCompletionListener2 implements IMediaPlayer.OnCompletionListener {
    public final SingleVideoPlayerNewActivity activity;

    public VideoCompletionListener2(SingleVideoPlayerNewActivity singleVideoPlayerNewActivity) {
        this.activity = singleVideoPlayerNewActivity;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        this.activity.finish();
    }
}
