/*
 * Handles the buttons of the bin's video player through one listener whose kind picks the action,
 * reading and changing the activity's public fields. Settings and rotation reuse ClickHandler's
 * static openSettings and rotate, so both players behave alike there. Seeking moves the video view
 * 5000 ms, bounded by the player's position and duration.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerBinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

import java.io.File;

/**
 * The buttons of the bin's video player (SingleVideoPlayerBinActivity), by kind: 0 forward 5 s,
 * 1 share, 2 allow storage, 3 decline (closes the app's screens), 4 open settings, 5 close,
 * 6 rotate, 7 aspect ratio, 8 lock, 9 unlock, 10 play/pause, 11 back 5 s.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final SingleVideoPlayerBinActivity activity;
    public final int kind;

    public ClickHandler2(SingleVideoPlayerBinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SingleVideoPlayerBinActivity a = this.activity;
        switch (kind) {
            case 0: {
                // A forward seek that would pass the duration is dropped, not clamped: at 58000 ms
                // of 60000 ms the target 63000 is ignored.
                int position = a.player.getCurrentPosition() + 5000;
                if (position <= a.player.getDuration()) {
                    a.videoView.seekTo(position);
                }
                return;
            }
            case 1: {
                AppOpenManagerAds.check_ShowingAd = true;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // Shares the file at videoPath through the FileProvider authority made from the
                // package name plus ".provider".
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(a, new File(a.videoPath), a.getPackageName() + ".provider"));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                a.startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            }
            case 2:
                a.permissionDialog.dismiss();
                if (!a.hasStoragePermissions()) {
                    a.requestStoragePermissions();
                }
                return;
            case 3:
                a.settingDialog.cancel();
                a.finishAffinity();
                return;
            case 4:
                a.settingDialog.cancel();
                ClickHandler.openSettings(a, a.hasStoragePermissions());
                // pendingPermissionCheck is set only when storage access was already held when
                // settings were opened.
                if (a.hasStoragePermissions()) {
                    a.pendingPermissionCheck = true;
                }
                return;
            case 5:
                a.onBackPressed();
                return;
            case 6:
                ClickHandler.rotate(a);
                return;
            case 7:
                a.player.videoView.toggleAspectRatio();
                return;
            case 8:
                // Lock hides all controls except the unlock layout, stops clicks on the video box,
                // goes immersive full screen and drops the touch listener.
                a.unlockLayout.setVisibility(View.VISIBLE);
                a.videoBox.setClickable(false);
                a.controllerLayout.setVisibility(View.GONE);
                a.controlLayout.setVisibility(View.GONE);
                a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                a.videoView.setOnTouchListener(null);
                return;
            case 9:
                a.videoBox.setClickable(true);
                a.unlockLayout.setVisibility(View.GONE);
                a.controlLayout.setVisibility(View.VISIBLE);
                // Unlock restores clicks and the control layout and drops the hide-navigation and
                // full-screen flags.
                a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                return;
            case 10:
                // A playing video is handed to togglePlayback. Otherwise the player starts, audio
                // focus is requested and the button shows the pause icon.
                if (a.player.isPlaying()) {
                    a.togglePlayback();
                } else {
                    a.player.start();
                    a.gainAudioFocus();
                    a.playButton.setImageResource(R.drawable.ic_pause);
                }
                return;
            // Kind 11 and any unknown kind seek back 5000 ms, clamped at 0: from 3000 ms the
            // target -2000 becomes 0.
            default: {
                int position = a.player.getCurrentPosition() - 5000;
                a.videoView.seekTo(Math.max(position, 0));
                return;
            }
        }
    }
}
