/*
 * Handles the buttons of the status video player through one listener whose kind picks the action,
 * working directly on the activity's public fields. Next and previous step playbackPosition
 * through videoList and replay through playAt. The seek kinds move the video view 5000 ms against
 * the player's position and duration. openSettings and rotate are static, so ClickHandler2 reuses
 * them for the bin player. Share and openSettings set AppOpenManagerAds.check_ShowingAd before
 * starting another screen.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerActivity;
import com.raldarel.gallery.photomanager.ModelClass.WhatsappModel;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.io.File;

/**
 * The buttons of the WhatsApp status player (SingleVideoPlayerActivity), by kind: 0 share, 1 next,
 * 2 previous, 3 allow storage, 4 decline (closes the app's screens), 5 open settings, 6 close,
 * 7 rotate, 8 aspect ratio, 9 lock, 10 unlock, 11 back 5 s, 12 forward 5 s.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SingleVideoPlayerActivity activity;
    public final int kind;

    public ClickHandler(SingleVideoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SingleVideoPlayerActivity a = this.activity;
        switch (kind) {
            case 0: {
                File file = new File(a.videoPath);
                AppOpenManagerAds.check_ShowingAd = true;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // Shares the current file as a content URI from the FileProvider whose authority
                // is the package name plus ".provider", granting the chosen app read access.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(a, file, a.getPackageName() + ".provider"));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                a.startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            }
            case 1:
                // The last index is size - 1: with three videos, position 2 shows the no-next
                // toast instead of reading past the list.
                if (a.playbackPosition >= a.videoList.size() - 1) {
                    Glob.showtoast(a, a.getResources().getString(R.string.str_no_next));
                } else {
                    playAt(a, a.playbackPosition + 1);
                }
                return;
            case 2:
                if (a.playbackPosition <= 0) {
                    Glob.showtoast(a, a.getResources().getString(R.string.str_no_previous));
                } else {
                    playAt(a, a.playbackPosition - 1);
                }
                return;
            case 3:
                a.allowPermissionDialog.dismiss();
                // The dialog is dismissed either way; storage is requested only when it is not
                // already held.
                if (!a.hasStoragePermission()) {
                    a.requestStoragePermission();
                }
                return;
            case 4:
                a.settingPermissionDialog.cancel();
                a.finishAffinity();
                return;
            case 5:
                a.settingPermissionDialog.cancel();
                // The permission check runs before and after openSettings. pendingPermissionCheck
                // is set only when access is already held, which is the case where notification
                // settings were opened.
                openSettings(a, a.hasStoragePermission());
                if (a.hasStoragePermission()) {
                    a.pendingPermissionCheck = true;
                }
                return;
            case 6:
                a.onBackPressed();
                return;
            case 7:
                rotate(a);
                return;
            case 8:
                a.player.videoView.toggleAspectRatio();
                return;
            case 9:
                // Locking shows only the unlock layout, makes the video box ignore clicks and
                // hides both control layouts. It then enters immersive full screen and removes the
                // video view's touch listener.
                a.unlockLayout.setVisibility(View.VISIBLE);
                a.videoBox.setClickable(false);
                a.controllerLayout.setVisibility(View.GONE);
                a.controlLayout.setVisibility(View.GONE);
                a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                a.videoView.setOnTouchListener(null);
                return;
            case 10:
                a.videoBox.setClickable(true);
                a.unlockLayout.setVisibility(View.GONE);
                a.controlLayout.setVisibility(View.VISIBLE);
                // Unlocking restores clicks and the control layout and keeps only the stable
                // layout flags, so the system bars may show again.
                a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                return;
            case 11: {
                // Example: at 3000 ms this gives -2000, which Math.max clamps to 0.
                int position = a.player.getCurrentPosition() - 5000;
                a.videoView.seekTo(Math.max(position, 0));
                return;
            }
            // Kind 12 and any other value land here. At 58000 ms of a 60000 ms video the target is
            // 63000, which exceeds the duration, so no seek happens.
            default: {
                int position = a.player.getCurrentPosition() + 5000;
                if (position <= a.player.getDuration()) {
                    a.videoView.seekTo(position);
                }
                return;
            }
        }
    }

    /**
     * Updates the index, path and name before playing, so later share, next and previous act on
     * the new video.
     */
    private static void playAt(SingleVideoPlayerActivity a, int position) {
        a.playbackPosition = position;
        WhatsappModel model = (WhatsappModel) a.videoList.get(position);
        a.videoPath = model.getPath();
        a.videoName = model.getVideo_name();
        a.player.play(a.videoPath);
        a.player.setTitle(a.videoName);
    }

    /**
     * Without storage access, the all-files (or app details) settings screen, answered under
     * request code 1001; with it, the app's notification settings.
     */
    static void openSettings(Activity a, boolean granted) {
        AppOpenManagerAds.check_ShowingAd = true;
        if (!granted) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.fromParts("package", a.getPackageName(), null));
                // If the all-files access screen cannot be started, the exception falls through to
                // the app details screen. Both report under the same request code.
                a.startActivityForResult(intent, 1001);
            } catch (Exception e) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", a.getPackageName(), null));
                a.startActivityForResult(intent, 1001);
            }
            return;
        }
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        // The package is put under both extra names the platform's notification settings screen
        // may read.
        intent.putExtra("app_package", a.getPackageName());
        intent.putExtra("android.provider.extra.APP_PACKAGE", a.getPackageName());
        a.startActivity(intent);
    }

    /** Portrait (or unset) turns to landscape, landscape back to portrait. */
    static void rotate(Activity a) {
        int orientation = a.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
