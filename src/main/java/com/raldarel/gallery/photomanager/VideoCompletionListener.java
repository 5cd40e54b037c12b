/*
 * Moves a video player activity to the next video in its list when playback completes, or finishes
 * the activity after the last one. On advancing it increments the activity's position, plays that
 * entry's path and sets storageDir, videoPath, videoName and videoFile to match the new entry. Any
 * exception during the switch is caught and dropped.
 */
package com.raldarel.gallery.photomanager;

import android.os.Environment;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final SingleVideoPlayerSaveActivity playerActivity;

    public VideoCompletionListener(SingleVideoPlayerSaveActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // The last index is size minus one; with 3 videos, completion at position 2 closes the
        // activity while position 1 moves on to 2.
        if (playerActivity.position == playerActivity.videoList.size() - 1) {
            playerActivity.finish();
        } else {
            try {
                if (playerActivity.position == playerActivity.videoList.size() - 1) {
                    Glob.showtoast(playerActivity, playerActivity.getResources().getString(R.string.str_no_next));
                } else {
                    // Position is incremented before any lookup, so every line that follows reads
                    // the new entry.
                    playerActivity.position++;
                    playerActivity.player.play(playerActivity.videoList.get(playerActivity.position).getPath());
                    playerActivity.storageDir = new File(playerActivity.videoList.get(playerActivity.position).getPath());
                    playerActivity.videoPath = playerActivity.videoList.get(playerActivity.position).getPath();
                    playerActivity.videoName = playerActivity.videoList.get(playerActivity.position).getVideo_name();
                    // videoFile points to the external storage root, then Download, the app name,
                    // WDownload and the video name, for example .../Download/<app
                    // name>/WDownload/clip.mp4.
                    playerActivity.videoFile = new File(Environment.getExternalStorageDirectory().toString() + "/"
                            + Environment.DIRECTORY_DOWNLOADS + "/"
                            + playerActivity.getResources().getString(R.string.app_name) + "/WDownload/"
                            + playerActivity.videoName);

                }
                int currentPosition = playerActivity.position;
                int listSize = playerActivity.videoList.size();
            } catch (Exception e) {
            }
        }
    }
}
