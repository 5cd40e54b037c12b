package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Closes the player opened by a share from another app when its video ends. */
public final class IntentVideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final SingleVideoPlayerNewActivity activity;

    public IntentVideoCompletionListener(SingleVideoPlayerNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // The end of playback closes the whole screen; nothing is replayed.
        activity.finish();
    }
}
