/*
 * Click handler for SingleVideoPlayerNewActivity whose mode picks the action. The actions are
 * seeking, handling the permission and settings dialogs, sharing, going back, locking or unlocking
 * the controls, rotating, and changing the aspect ratio. Each mode reads or changes the activity's
 * fields directly, so the views and dialogs it touches must exist before a click arrives.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.SingleVideoPlayerNewActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;

public final class VideoClickListener implements View.OnClickListener {

    public final int mode;
    public final SingleVideoPlayerNewActivity activity;

    public VideoClickListener(SingleVideoPlayerNewActivity singleVideoPlayerNewActivity, int mode) {
        this.mode = mode;
        this.activity = singleVideoPlayerNewActivity;
    }

    @Override
    public final void onClick(View view) {
        Context applicationContext;
        Intent intent;
        switch (mode) {
            case 0:
                // Forward 5 seconds, unless that passes the end.
                GiraffePlayer giraffePlayer = activity.player;
                if (giraffePlayer != null) {
                    // Times are in milliseconds. With a position of 58000 and a duration of 60000,
                    // the target of 63000 is past the end, so no seek happens.
                    int position = giraffePlayer.getCurrentPosition() + 5000;
                    if (position <= giraffePlayer.getDuration()) {
                        // The time comes from the player, but the seek goes to the activity's
                        // videoView.
                        activity.videoView.seekTo(position);
                    }
                    return;
                }
                return;

            case 1:
                activity.permissionDialog.dismiss();
                // Permission is requested again only if it is still missing; otherwise the dialog
                // just closes.
                if (!activity.hasStoragePermission()) {
                    activity.requestStoragePermission();
                    return;
                }
                return;
            case 2:
                activity.settingDialog.cancel();
                activity.finishAffinity();
                return;
            case 3:
                activity.settingDialog.cancel();
                boolean granted = false;
                // On Android 13 and newer only all-files access counts; older versions need both
                // the read and the write storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Environment.isExternalStorageManager()) {
                        granted = true;
                    }
                } else if (ColorUtils.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ColorUtils.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
                if (!granted) {
                    // The static flag is raised in each branch before a settings screen is opened.
                    AppOpenManagerAds.check_ShowingAd = true;
                    try {
                        Intent intent3 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent3.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        // The result comes back to the activity under request code 1001.
                        activity.startActivityForResult(intent3, 1001);
                    } catch (Exception e) {
                        // Fall back to the app details screen when the all-files screen is unavailable
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 1001);
                    }
                } else {
                    // Once access is granted, the same button opens this app's notification
                    // settings, passing the package name under two extra keys.
                    activity.resumeFromSettings = true;
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent2.putExtra("app_package", activity.getPackageName());
                    intent2.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent2);
                }
                return;
            case 4:
                // Nothing happens when there is no video file.
                if (activity.videoFile != null) {
                    AppOpenManagerAds.check_ShowingAd = true;
                    Intent intent5 = new Intent("android.intent.action.SEND");
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    applicationContext = activity.getApplicationContext();
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    intent5.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(applicationContext, activity.videoFile, activity.getPackageName() + ".provider"));
                    intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent5.setType("video/*");
                    activity.startActivity(Intent.createChooser(intent5, "Share image via"));
                    return;
                }
                return;
            case 5:
                activity.onBackPressed();
                return;
            case 6:
                // Lock: shows the unlock layout, stops clicks on the video box, hides both control
                // layouts and enters immersive full screen.
                activity.unlockLayout.setVisibility(View.VISIBLE);
                activity.videoBox.setClickable(false);
                activity.controllerLayout.setVisibility(View.GONE);
                activity.controlLayout.setVisibility(View.GONE);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                // Removing the touch listener is what stops gestures on the video while it is
                // locked.
                activity.videoView.setOnTouchListener(null);

                return;
            case 7:
                // Unlock undoes the lock, but only controlLayout is shown again; controllerLayout
                // and the videoView touch listener are not changed here.
                activity.videoBox.setClickable(true);
                activity.unlockLayout.setVisibility(View.GONE);
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                return;
            case 8:
                int requestedOrientation = activity.getRequestedOrientation();
                // Portrait or unspecified turns to sensor landscape. Sensor landscape, sensor or
                // full sensor turns to sensor portrait. Any other requested orientation is left as
                // it is.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        return;
                    }
                    return;
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return;

            case 9:
                // Unlike the seek modes, this does not check player for null.
                activity.player.videoView.toggleAspectRatio();
                return;

            default:
                // Back 5 seconds (not before the start).
                GiraffePlayer giraffePlayer2 = activity.player;
                if (giraffePlayer2 != null) {
                    // With a position of 3000, 3000 minus 5000 is clamped to 0.
                    activity.videoView.seekTo(Math.max(giraffePlayer2.getCurrentPosition() - 5000, 0));
                    return;
                }
                return;
        }
    }
}
