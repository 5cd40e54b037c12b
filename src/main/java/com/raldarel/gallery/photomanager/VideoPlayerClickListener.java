/*
 * One listener class serves every control on the video player screen, and the action code fixed at
 * construction decides what a click does. Codes 0 and 1 step to the next or previous video, 2 and
 * 4 remove or add a favourite, and 3 shares the current file. Code 5 goes back, 6 and 7 lock and
 * unlock the controls, and 8 toggles orientation. Code 9 toggles the aspect ratio, while 10 and
 * the default seek back or forward. All the state it reads and writes lives on the
 * VideoPlayerActivity: videoPosition, mediaList, mediaFile, dbHelper, the player and the view
 * fields.
 */
package com.raldarel.gallery.photomanager;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.raldarel.gallery.photomanager.Activityy.VideoPlayerActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.utilsClasses.GiraffePlayer;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    /**
     * Selects the branch in onClick; any code other than 0 to 10 falls through to the forward
     * seek.
     */
    public final int action;

    public VideoPlayerClickListener(VideoPlayerActivity videoPlayerActivity, int i) {
        this.action = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity;
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                try {
                    // At the last index a toast reports that there is no next video and the
                    // position stays put; otherwise the index advances and the player plays that
                    // item's path. Example: with 3 items at position 1 the position becomes 2, and
                    // another click shows the toast.
                    if (videoPlayerActivity2.videoPosition == videoPlayerActivity2.mediaList.size() - 1) {
                        Glob.showtoast(videoPlayerActivity2, videoPlayerActivity2.getResources().getString(R.string.str_no_next));
                    } else {
                        int i = videoPlayerActivity2.videoPosition + 1;
                        videoPlayerActivity2.videoPosition = i;
                        videoPlayerActivity2.player.play(((superCustomMedia) videoPlayerActivity2.mediaList.get(i)).getMediaPath());
                    }
                    videoPlayerActivity2.mediaList.size();
                } catch (Exception e) {
                }
                // Runs even if playing failed above. For a non-empty list, it points mediaFile at
                // the current item, which the share branch later reads, and shows the filled or
                // empty favourite icon according to the database.
                try {
                    ArrayList arrayList = videoPlayerActivity2.mediaList;
                    if (arrayList.size() > 0) {
                        videoPlayerActivity2.mediaFile = new File(((superCustomMedia) arrayList.get(videoPlayerActivity2.videoPosition)).getMediaPath());
                        if (videoPlayerActivity2.dbHelper.getFavoriteData(((superCustomMedia) videoPlayerActivity2.mediaList.get(videoPlayerActivity2.videoPosition)).getMediaId())) {
                            videoPlayerActivity2.unfavoriteIcon.setVisibility(View.GONE);
                            videoPlayerActivity2.favoriteIcon.setVisibility(View.VISIBLE);
                            return;
                        }
                        videoPlayerActivity2.unfavoriteIcon.setVisibility(View.VISIBLE);
                        videoPlayerActivity2.favoriteIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 1:
                VideoPlayerActivity videoPlayerActivity3 = this.activity;
                try {
                    int i2 = videoPlayerActivity3.videoPosition;
                    // At index 0 a toast reports that there is no previous video; otherwise the
                    // position steps back by one and that item plays.
                    if (i2 == 0) {
                        Resources resources = videoPlayerActivity3.getResources();
                        Glob.showtoast(videoPlayerActivity3, resources.getString(R.string.str_no_previous));
                    } else {
                        int i3 = i2 - 1;
                        videoPlayerActivity3.videoPosition = i3;
                        videoPlayerActivity3.player.play(((superCustomMedia) videoPlayerActivity3.mediaList.get(i3)).getMediaPath());
                    }
                    videoPlayerActivity3.mediaList.size();
                } catch (Exception e2) {
                }
                try {
                    // Same refresh as the next-video branch, so mediaFile and the favourite icons
                    // follow the new position.
                    ArrayList arrayList2 = videoPlayerActivity3.mediaList;
                    if (arrayList2.size() > 0) {
                        videoPlayerActivity3.mediaFile = new File(((superCustomMedia) arrayList2.get(videoPlayerActivity3.videoPosition)).getMediaPath());
                        if (videoPlayerActivity3.dbHelper.getFavoriteData(((superCustomMedia) videoPlayerActivity3.mediaList.get(videoPlayerActivity3.videoPosition)).getMediaId())) {
                            videoPlayerActivity3.unfavoriteIcon.setVisibility(View.GONE);
                            videoPlayerActivity3.favoriteIcon.setVisibility(View.VISIBLE);
                            return;
                        }
                        videoPlayerActivity3.unfavoriteIcon.setVisibility(View.VISIBLE);
                        videoPlayerActivity3.favoriteIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 2:
                try {
                    VideoPlayerActivity videoPlayerActivity4 = this.activity;
                    // Removes the favourite only when the database says the current item is one,
                    // then shows the empty icon; if it is not a favourite, nothing changes. Only
                    // SQLiteConstraintException is caught here.
                    if (videoPlayerActivity4.dbHelper.getFavoriteData(((superCustomMedia) videoPlayerActivity4.mediaList.get(videoPlayerActivity4.videoPosition)).getMediaId())) {
                        videoPlayerActivity4.dbHelper.removeFromFavorite(((superCustomMedia) videoPlayerActivity4.mediaList.get(videoPlayerActivity4.videoPosition)).getMediaId());
                        videoPlayerActivity4.unfavoriteIcon.setVisibility(View.VISIBLE);
                        videoPlayerActivity4.favoriteIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (SQLiteConstraintException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                VideoPlayerActivity videoPlayerActivity5 = this.activity;
                ArrayList arrayList3 = new ArrayList();
                try {
                    // Prefers a FileProvider content URI under the authority made of the package
                    // name plus ".provider". If that throws, for example for a file outside the
                    // provider's configured paths, it falls back to a plain file URI.
                    arrayList3.add(FileProvider.getUriForFile(videoPlayerActivity5, videoPlayerActivity5.mediaFile, videoPlayerActivity5.getPackageName() + ".provider"));
                } catch (Exception e4) {
                    e4.printStackTrace();
                    arrayList3.add(Uri.fromFile(videoPlayerActivity5.mediaFile));
                }
                g_AppUtils.shareMultipleFile(videoPlayerActivity5, arrayList3);
                return;
            case 4:
                try {
                    videoPlayerActivity = this.activity;
                    // Adds the favourite only when the list exists and the item is not already a
                    // favourite, then shows the filled icon; a position past the end of the list
                    // is caught and ignored.
                    if (videoPlayerActivity.mediaList != null && !videoPlayerActivity.dbHelper.getFavoriteData(((superCustomMedia) videoPlayerActivity.mediaList.get(videoPlayerActivity.videoPosition)).getMediaId())) {
                        videoPlayerActivity.dbHelper.addToFavorite((superCustomMedia) videoPlayerActivity.mediaList.get(videoPlayerActivity.videoPosition));
                        videoPlayerActivity.unfavoriteIcon.setVisibility(View.GONE);
                        videoPlayerActivity.favoriteIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (SQLiteConstraintException e5) {
                    e5.printStackTrace();
                    return;
                } catch (IndexOutOfBoundsException unused5) {
                    return;
                }
            case 5:
                this.activity.onBackPressed();
                return;
            case 6:
                VideoPlayerActivity videoPlayerActivity6 = this.activity;
                // Lock shows the unlock overlay, makes the video box unclickable and hides both
                // control layouts. It also enters immersive full screen with the status and
                // navigation bars hidden and removes the video view's touch listener.
                videoPlayerActivity6.unlockLayout.setVisibility(View.VISIBLE);
                videoPlayerActivity6.videoBox.setClickable(false);
                videoPlayerActivity6.controllerLayout.setVisibility(View.GONE);
                videoPlayerActivity6.controlLayout.setVisibility(View.GONE);
                videoPlayerActivity6.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                videoPlayerActivity6.videoView.setOnTouchListener((View.OnTouchListener) null);
                return;
            case 7:
                VideoPlayerActivity videoPlayerActivity7 = this.activity;
                // Unlock makes the video box clickable again, hides the unlock overlay and shows
                // the control layout. It keeps only the layout flags, so the status and navigation
                // bars are no longer hidden.
                videoPlayerActivity7.videoBox.setClickable(true);
                videoPlayerActivity7.unlockLayout.setVisibility(View.GONE);
                videoPlayerActivity7.controlLayout.setVisibility(View.VISIBLE);
                videoPlayerActivity7.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                return;
            case 8:
                videoPlayerActivity = this.activity;
                int requestedOrientation = videoPlayerActivity.getRequestedOrientation();
                // Unspecified, portrait or sensor portrait switches to sensor landscape, and
                // sensor landscape, sensor or full sensor switches to sensor portrait. Any other
                // requested orientation, such as fixed landscape, is left as it is.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    videoPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                    videoPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                } else {
                    return;
                }
            case 9:
                this.activity.player.videoView.toggleAspectRatio();
                return;
            // Back 5 seconds (not before the start).
            case 10:
                VideoPlayerActivity videoPlayerActivity8 = this.activity;
                GiraffePlayer giraffePlayer = videoPlayerActivity8.player;
                if (giraffePlayer != null) {
                    // Subtracts 5000 from the current position and clamps at 0; from 12000 it
                    // seeks to 7000, and from 3000 it seeks to 0.
                    giraffePlayer.videoView.seekTo(Math.max(giraffePlayer.getCurrentPosition() - 5000, 0));
                    return;
                }
                return;
            // Forward 5 seconds, unless that passes the end.
            default:
                VideoPlayerActivity videoPlayerActivity9 = this.activity;
                GiraffePlayer giraffePlayer2 = videoPlayerActivity9.player;
                if (giraffePlayer2 != null) {
                    int position = giraffePlayer2.getCurrentPosition() + 5000;
                    // Example with a duration of 60000: from 50000 it seeks to 55000, but from
                    // 57000 the target of 62000 is past the end, so nothing happens.
                    if (position <= giraffePlayer2.getDuration()) {
                        giraffePlayer2.videoView.seekTo(position);
                    }
                    return;
                }
                return;
        }
    }
}
