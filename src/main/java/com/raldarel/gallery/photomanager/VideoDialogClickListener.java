package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.VideoItemActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.util.ArrayList;

/**
 * The buttons of the video hide and delete dialogs, in two places. Built with the album menu's
 * MenuActionHandler (target: the album row's AdapterHolder), the video counterpart of
 * DialogOptionClickListener: 0 deletes the album, 1 goes on to set a PIN, 2 closes the first-use
 * dialog, 3 and 5 close, 4 hides the album's videos. Built with the video screen's
 * MultiChoiceActionHandler, for the selected videos: 0 closes, 1 deletes them, 2 goes on to set a
 * PIN, 3 and 4 close, 5 hides them (VideoMoveTask).
 */
public final class VideoDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final MenuActionHandler handler;
    public final MultiChoiceActionHandler choiceHandler;
    public final Dialog dialog;

    public VideoDialogClickListener(MenuActionHandler handler, Dialog dialog, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.choiceHandler = null;
        this.dialog = dialog;
    }

    public VideoDialogClickListener(MultiChoiceActionHandler choiceHandler, Dialog dialog, int variant) {
        this.variant = variant;
        this.handler = null;
        this.choiceHandler = choiceHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (choiceHandler != null) {
            onSelectionClick((VideoItemActivity) choiceHandler.target);
            return;
        }
        AdapterHolder holder = (AdapterHolder) this.handler.target;
        VideoAlbumAdapter adapter = (VideoAlbumAdapter) holder.adapter;
        switch (this.variant) {
            case 0:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new AlbumActionTask(adapter, null).execute(new superAlbum[]{g_Constants.VideoList.get(holder.position)});
                return;
            case 1:
                this.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                adapter.activity.startActivity(new Intent(adapter.activity, SetLockSuperPinActivity.class));
                return;
            case 2:
                this.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 4:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new AlbumActionTask(adapter).execute(new superAlbum[]{g_Constants.VideoList.get(holder.position)});
                return;
            default:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
        }
    }

    private void onSelectionClick(VideoItemActivity activity) {
        g_DialogDismiss.dismissWithCheck(this.dialog);
        AppOpenManagerAds.check_ShowingAd = false;
        switch (this.variant) {
            case 1: {
                g_DBHelper dbHelper = new g_DBHelper(activity);
                for (Object item : new ArrayList<>(VideoItemActivity.selectedVideos)) {
                    superCustomMedia media = (superCustomMedia) item;
                    if (g_AppUtils.deleteFile_Below(activity, media)) {
                        dbHelper.removeFromFavorite(media.getMediaId());
                        g_Constants.VIDEO_LIST.remove(media);
                    }
                }
                if (activity.actionMode != null) {
                    activity.actionMode.finish();
                }
                activity.adapter.notifyDataSetChanged();
                Glob.showtoast(activity, activity.getResources().getString(R.string.toast_add_bin));
                activity.checkVideoListOrFinish();
                return;
            }
            case 2:
                activity.startActivity(new Intent(activity, SetLockSuperPinActivity.class));
                return;
            case 5:
                new VideoMoveTask(activity).execute();
                return;
            default:
                return;
        }
    }
}
