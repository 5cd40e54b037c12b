/*
 * Reacts to audio focus changes for one of four video player screens, chosen by the index given at
 * construction. Each callback looks only at whether that screen's player is playing: a playing
 * player is paused through the screen's own method. Otherwise, if the screen's flag is set, the
 * flag is cleared and focus is requested again. The listener only reads and writes fields the host
 * activity exposes, so the host must have set up its player and flag fields before any focus
 * callback arrives.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.media.AudioManager;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.Activityy.VideoPlayerActivity;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Selects the cast applied to host: 0 is SingleVideoPlayerActivity, 1
     * SingleVideoPlayerBinActivity, 2 SingleVideoPlayerSaveActivity, and any other value
     * VideoPlayerActivity.
     */
    public final int index;
    public final BaseActivity host;


    public AudioFocusListener(BaseActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The focusChange value is never read, so a loss or a gain of focus takes the same branch,
        // decided only by the player state and the flag.
        switch (this.index) {
            case 0:
                // A host that does not match the index makes this cast throw ClassCastException.
                SingleVideoPlayerActivity result = (SingleVideoPlayerActivity) this.host;
                AudioManager audioManager = (AudioManager) result.getSystemService(Context.AUDIO_SERVICE);

                if (result.player != null && result.player.isPlaying()) {
                    result.pauseIfPlaying();
                    return;
                } else if (result.playbackStarted) {
                    // The flag is cleared before the request, so a later callback while the player
                    // is stopped does not request focus a second time.
                    result.playbackStarted = false;
                    result.getAudioManager().requestAudioFocus(result.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    return;
                } else {
                    return;
                }
            case 1:
                SingleVideoPlayerBinActivity singleVideoPlayerBinActivity = (SingleVideoPlayerBinActivity) this.host;
                AudioManager audioManager1 = (AudioManager) singleVideoPlayerBinActivity.getSystemService(Context.AUDIO_SERVICE);

                if (singleVideoPlayerBinActivity.player != null && singleVideoPlayerBinActivity.player.isPlaying()) {
                    // Same rule as case 0: a playing player is handed to the activity's own
                    // method, and nothing else runs in that callback.
                    singleVideoPlayerBinActivity.togglePlayback();
                    return;
                } else if (singleVideoPlayerBinActivity.playerStarted) {
                    singleVideoPlayerBinActivity.playerStarted = false;
                    singleVideoPlayerBinActivity.gainAudioFocus();
                    return;
                } else {
                    return;
                }
            case 2:
                SingleVideoPlayerSaveActivity saveActivity = (SingleVideoPlayerSaveActivity) this.host;
                AudioManager audioManager2 = (AudioManager) saveActivity.getSystemService(Context.AUDIO_SERVICE);
                if (saveActivity.player != null && saveActivity.player.isPlaying()) {
                    saveActivity.pausePlayback();
                    return;
                } else if (saveActivity.resumedPlayback) {
                    // The resumedPlayback flag allows exactly one re-request; after it is cleared,
                    // a stopped player makes the callback do nothing.
                    saveActivity.resumedPlayback = false;
                    saveActivity.requestAudioFocus2();
                    return;
                } else {
                    return;
                }
            default:
                // Unlike the other cases, this branch pauses the player and updates the play
                // button itself instead of calling an activity method.
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) this.host;
                AudioManager audioManager3 = (AudioManager) playerActivity.getSystemService(Context.AUDIO_SERVICE);
                GiraffePlayer player = playerActivity.player;
                AudioFocusListener audioFocusListener = playerActivity.audioFocusListener;
                if (player != null && player.isPlaying()) {
                    if (playerActivity.player != null && playerActivity.player.isPlaying()) {
                        playerActivity.player.pause();
                        playerActivity.playButton.setImageResource(R.drawable.ic_play_video);
                        // Focus is abandoned after pausing, so the system stops sending focus
                        // changes to this listener until focus is requested again.
                        playerActivity.getAudioManager().abandonAudioFocus(audioFocusListener);
                        return;
                    }
                    return;
                } else if (playerActivity.isActive) {
                    playerActivity.isActive = false;
                    // Passing the activity's own listener keeps later focus changes coming back
                    // into this same method.
                    playerActivity.getAudioManager().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    return;
                } else {
                    return;
                }
        }
    }
}
