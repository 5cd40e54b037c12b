/*
 * Handles the end of a video in the ijk media player by moving the owning
 * SingleVideoPlayerActivity on to the next entry of its videoList, or by closing the activity
 * after the last entry. It reads and writes the activity's playbackPosition, player, downloadFile,
 * videoPath, videoName and videoFile fields directly, so after each switch these all describe the
 * item now playing.
 */
package com.raldarel.gallery.photomanager;

import android.os.Environment;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    public final SingleVideoPlayerActivity activity;

    public CompletionListener(SingleVideoPlayerActivity activity2) {
        this.activity = activity2;
    }

    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // At the last index the activity is finished and nothing else runs; with three videos,
        // completing position 2 closes the screen.
        if (this.activity.playbackPosition == this.activity.videoList.size() - 1) {
            this.activity.finish();
            return;
        }
        try {
            if (this.activity.playbackPosition == this.activity.videoList.size() - 1) {
                Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.str_no_next));
            } else {
                // The position is advanced first, so every lookup below reads the new item; with
                // three videos, position 0 becomes 1.
                this.activity.playbackPosition++;
                this.activity.player.play(((WhatsappModel) this.activity.videoList.get(this.activity.playbackPosition)).getPath());
                this.activity.downloadFile = new File(((WhatsappModel) this.activity.videoList.get(this.activity.playbackPosition)).getPath());
                this.activity.videoPath = ((WhatsappModel) this.activity.videoList.get(this.activity.playbackPosition)).getPath();
                this.activity.videoName = ((WhatsappModel) this.activity.videoList.get(this.activity.playbackPosition)).getVideo_name();
                // The target is the new item's name inside a WDownload folder under an app-named
                // folder in the public Downloads directory.
                this.activity.videoFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this.activity.getResources().getString(R.string.app_name) + "/WDownload/" + this.activity.videoName);
            }
            this.activity.videoList.size();
        } catch (Exception e) {
        }
    }
}
