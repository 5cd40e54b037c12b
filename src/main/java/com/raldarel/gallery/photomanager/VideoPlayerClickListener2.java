/*
 * Handles taps on a video player screen. There is one listener instance per control, and the
 * action code given at construction decides what a tap does. Each branch works on the activity's
 * fields directly. Seeking and play state go through its player and video view. Next and previous
 * move position through videoList and keep videoPath, videoName, storageDir and videoFile in step.
 * The remaining codes handle sharing, permission and settings dialogs, screen lock, orientation
 * and aspect ratio.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerSaveActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class VideoPlayerClickListener2 implements View.OnClickListener {
    /**
     * Codes: 0 seeks back 5000, 1 shares, 2 plays the next item, 3 the previous one, 4 to 6 serve
     * the permission dialogs, 7 plays or pauses, 8 goes back, 9 locks, 10 unlocks, 11 rotates, 12
     * toggles aspect ratio. Any other value seeks forward 5000.
     */
    public final int action;
    public final SingleVideoPlayerSaveActivity activity;

    public VideoPlayerClickListener2(SingleVideoPlayerSaveActivity singleVideoPlayerSaveActivity, int i) {
        this.action = i;
        this.activity = singleVideoPlayerSaveActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Locals shared by the share, next and previous branches.
        SingleVideoPlayerSaveActivity singleVideoPlayerSaveActivity;
        boolean z;
        int i;
        switch (this.action) {
            case 0:
                if (this.activity.player != null) {
                    SingleVideoPlayerSaveActivity playerActivity = this.activity;
                    // At position 3000 the target is -2000, so the tap does nothing rather than
                    // seeking to the start.
                    int currentPosition = playerActivity.player.getCurrentPosition() - 5000;
                    if (currentPosition >= 0) {
                        // The position is read from the player, but the seek goes through the
                        // activity's videoView.
                        playerActivity.videoView.seekTo(currentPosition);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Glob.share_click = true;
                // videoFile points to the copy under external storage, Downloads, the app name
                // folder and WDownload. storageDir is the file currently playing.
                this.activity.videoFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this.activity.getResources().getString(R.string.app_name) + "/WDownload/" + this.activity.videoName);
                this.activity.storageDir = new File(this.activity.videoPath);
                if (Glob.wp_creation) {
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    try {
                        singleVideoPlayerSaveActivity = this.activity;
                        // FileProvider only maps files covered by a provider declared with this
                        // package-name-plus-".provider" authority; otherwise it throws.
                        arrayList.add(FileProvider.getUriForFile(singleVideoPlayerSaveActivity, singleVideoPlayerSaveActivity.storageDir, this.activity.getPackageName() + ".provider"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        arrayList.add(Uri.fromFile(this.activity.storageDir));
                    }
                    g_AppUtils.shareMultipleFileVideo(this.activity, arrayList);
                    return;
                } else if (this.activity.videoFile.exists()) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.SUBJECT", Glob.foldername);
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, this.activity.videoFile, this.activity.getPackageName() + ".provider"));
                    this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
                    return;
                } else {
                    Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.toast_first));
                    return;
                }
            case 2:
                try {
                    // The last index has no next item: with 4 videos and position 3, only the
                    // toast appears.
                    if (this.activity.position == this.activity.videoList.size() - 1) {
                        Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.str_no_next));
                    } else {
                        singleVideoPlayerSaveActivity = this.activity;
                        // Position is advanced first so every field below reads the new item.
                        i = singleVideoPlayerSaveActivity.position + 1;
                        singleVideoPlayerSaveActivity.position = i;
                        this.activity.player.play(this.activity.videoList.get(i).getPath());
                        this.activity.storageDir = new File(this.activity.videoList.get(this.activity.position).getPath());
                        this.activity.videoPath = this.activity.videoList.get(this.activity.position).getPath();
                        this.activity.videoName = this.activity.videoList.get(this.activity.position).getVideo_name();
                        this.activity.player.setTitle(this.activity.videoName);
                        // Recomputed so a later share tap uses the new video's name.
                        this.activity.videoFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this.activity.getResources().getString(R.string.app_name) + "/WDownload/" + this.activity.videoName);
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 3:
                try {
                    // Index 0 has no previous item.
                    if (this.activity.position == 0) {
                        Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.str_no_previous));
                    } else {
                        singleVideoPlayerSaveActivity = this.activity;
                        i = singleVideoPlayerSaveActivity.position - 1;
                        singleVideoPlayerSaveActivity.position = i;
                        this.activity.player.play(this.activity.videoList.get(i).getPath());
                        this.activity.videoPath = this.activity.videoList.get(this.activity.position).getPath();
                        this.activity.storageDir = new File(this.activity.videoList.get(this.activity.position).getPath());
                        this.activity.videoName = this.activity.videoList.get(this.activity.position).getVideo_name();
                        this.activity.player.setTitle(this.activity.videoName);
                        this.activity.videoFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this.activity.getResources().getString(R.string.app_name) + "/WDownload/" + this.activity.videoName);
                    }
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 4:
                // The dialog closes first, and storage permission is requested only if it is still
                // missing.
                this.activity.allowPermissionDialog.dismiss();
                if (!this.activity.hasStoragePermission()) {
                    this.activity.requestStoragePermission();
                    return;
                }
                return;
            case 5:
                // finishAffinity closes this activity together with the ones below it in its task.
                this.activity.settingPermissionDialog.cancel();
                this.activity.finishAffinity();
                return;
            case 6:
                this.activity.settingPermissionDialog.cancel();
                // From Android 13 on the check is all-files access; below it, both read and write
                // storage permissions must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    z = Environment.isExternalStorageManager();
                } else {
                    z = ColorUtils.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ColorUtils.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                }
                if (!z) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    // If the all-files access screen cannot be started, the app details screen is
                    // opened instead. Both use request code 1001, so the activity's result
                    // handling sees either.
                    try {
                        Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent2.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                        this.activity.startActivityForResult(intent2, 1001);
                        return;
                    } catch (Exception unused) {
                        Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
                        intent3.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                        this.activity.startActivityForResult(intent3, 1001);
                        return;
                    }
                } else {
                    // Access is already granted, so notification settings open and the activity is
                    // flagged to check again later. The package is passed under both the plain key
                    // and the provider key for settings screens that read either.
                    this.activity.needsPermissionRecheck = true;
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent4 = new Intent();
                    intent4.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent4.putExtra("app_package", this.activity.getPackageName());
                    intent4.putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
                    this.activity.startActivity(intent4);
                    return;
                }
            case 7:
                // The icon is chosen afterwards from the player's actual state, so it shows the
                // result even if starting did not take effect.
                if (this.activity.player.isPlaying()) {
                    this.activity.pausePlayback();
                } else if (!this.activity.player.isPlaying()) {
                    this.activity.player.start();
                    this.activity.requestAudioFocus2();
                }
                if (this.activity.player.isPlaying()) {
                    this.activity.playButton.setImageResource(R.drawable.ic_pause);
                    return;
                } else {
                    this.activity.playButton.setImageResource(R.drawable.ic_play_video);
                    return;
                }
            case 8:
                this.activity.onBackPressed();
                return;
            case 9:
                // Lock mode hides the controls and ignores video touches, and hides the system bars
                // in immersive mode.
                this.activity.unlockLayout.setVisibility(View.VISIBLE);
                this.activity.videoBox.setClickable(false);
                this.activity.controllerLayout.setVisibility(View.GONE);
                this.activity.controlLayout.setVisibility(View.GONE);
                this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                // Removing the touch listener stops taps on the video while locked.
                this.activity.videoView.setOnTouchListener(null);
                return;
            case 10:
                // The video box takes clicks again and the unlock overlay is hidden.
                this.activity.videoBox.setClickable(true);
                this.activity.unlockLayout.setVisibility(View.GONE);
                this.activity.controlLayout.setVisibility(View.VISIBLE);
                // A stable, fullscreen layout with the bars visible again.
                this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                return;
            case 11:
                // Unspecified or portrait turns into sensor landscape, and sensor-based or
                // landscape modes turn into sensor portrait. Any other value, such as a fixed
                // landscape, leaves the orientation as it is.
                int requestedOrientation = this.activity.getRequestedOrientation();
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                } else {
                    return;
                }
            case 12:
                // The aspect ratio is switched on the player's own video view.
                this.activity.player.videoView.toggleAspectRatio();
                return;
            default:
                if (this.activity.player != null) {
                    SingleVideoPlayerSaveActivity playerActivity = this.activity;
                    // A forward seek must stay within the duration: at 58000 of 60000 the target
                    // 63000 is too far, so the tap does nothing.
                    int currentPosition2 = playerActivity.player.getCurrentPosition() + 5000;
                    if (currentPosition2 <= playerActivity.player.getDuration()) {
                        playerActivity.videoView.seekTo(currentPosition2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
