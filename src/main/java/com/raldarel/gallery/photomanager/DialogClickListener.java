/*
 * Runs the button actions of confirmation dialogs, in one of two modes fixed by the constructor
 * used: with a BinMenuHandler it acts on RecyclerBinActivity, and with a MultiChoiceActionHandler
 * on a FolderImageItemActivity. onClick picks album mode whenever choiceHandler is non-null;
 * otherwise it switches on action. The screens' shared static state (adapter, action mode,
 * PHOTO_LIST) is read and changed directly, so the activity must already be set up when the dialog
 * is clicked.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import android.content.Intent;

import com.raldarel.gallery.photomanager.Activityy.FolderImageItemActivity;
import com.raldarel.gallery.photomanager.Activityy.RecyclerBinActivity;
import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ModelClass.superCustomMedia;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_AppUtils;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DBHelper;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.util.ArrayList;

/**
 * Click handler for the recycle bin dialog; action 0 clears the selection, any other value acts on
 * the selected paths. Built with a MultiChoiceActionHandler it serves an album screen's dialogs.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Leaving choiceHandler null sends every click down the recycle-bin path in onClick.
     */
    public DialogClickListener(BinMenuHandler owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.choiceHandler = null;
        this.dialog = dialog;
    }

    /**
     * An album screen's delete (0 close, 1 delete) and hide (2 go on to set a PIN, 3 and 4 close,
     * 5 hide) dialogs for the photos kept in FolderImageItemActivity.selectedItems.
     */
    public DialogClickListener(MultiChoiceActionHandler choiceHandler, Dialog dialog, int action) {
        this.action = action;
        this.owner = null;
        this.choiceHandler = choiceHandler;
        this.dialog = dialog;
    }

    private void onAlbumClick(FolderImageItemActivity activity) {
        // The dialog is dismissed and the ad flag reset before the switch, so for actions 0, 3 and
        // 4 nothing else happens.
        g_DialogDismiss.dismissWithCheck(dialog);
        AppOpenManagerAds.check_ShowingAd = false;
        switch (action) {
            case 1: {
                g_DBHelper dbHelper = new g_DBHelper(activity);
                // Walks a copy of the selection; only items whose file deletion returns true are
                // dropped from favorites and PHOTO_LIST and mark the screen for refresh, while
                // failed ones stay listed.
                for (superCustomMedia media : new ArrayList<>(activity.selectedItems)) {
                    if (g_AppUtils.deleteFile_Below(activity, media)) {
                        dbHelper.removeFromFavorite(media.getMediaId());
                        g_Constants.PHOTO_LIST.remove(media);
                        activity.needsRefresh = true;
                    }
                }
                // Ends selection mode if it is active, so the toolbar's selection state does not
                // outlive the deleted items.
                if (FolderImageItemActivity.actionMode != null) {
                    FolderImageItemActivity.actionMode.finish();
                }
                FolderImageItemActivity.imageAdapter.notifyDataSetChanged();
                Glob.showtoast(activity, activity.getResources().getString(R.string.toast_add_bin));
                // Runs after the adapter update and toast, once every selected item has been
                // processed.
                activity.loadOrFinish();
                return;
            }
            case 2:
                activity.startActivity(new Intent(activity, SetLockSuperPinActivity.class));
                return;
            case 5:
                // Hiding is done by PhotoMoveTask on the activity, off the click thread.
                new PhotoMoveTask(activity).execute(new Void[0]);
                return;
            default:
                return;
        }
    }

    public final void onClick(View view) {
        if (choiceHandler != null) {
            // choiceHandler.target must be a FolderImageItemActivity, or the cast throws
            // ClassCastException.
            onAlbumClick((FolderImageItemActivity) choiceHandler.target);
            return;
        }

        switch (action) {


            // Any action other than 0 first replaces selectedFiles with every item in the bin
            // adapter's mediaList, then starts RecyclerBinLoadTask on it; the dialog is dismissed
            // after the task is started.
            default:
                // owner.second must be the RecyclerBinActivity, or the cast throws.
                RecyclerBinActivity binActivity = (RecyclerBinActivity) owner.second;
                binActivity.selectedFiles.clear();
                binActivity.selectedFiles.addAll(RecyclerBinActivity.adapter.mediaList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    new RecyclerBinLoadTask(binActivity).execute(new Void[0]);
                } else {
                    new RecyclerBinLoadTask(binActivity).execute(new Void[0]);
                }
                g_DialogDismiss.dismissWithCheck(dialog);

                break;

            case 0:
                RecyclerBinActivity.adapter.clearSelection();
                g_DialogDismiss.dismissWithCheck(dialog);
                break;
        }

    }

    /**
     * Set once by a constructor; exactly one of owner and choiceHandler is non-null.
     */
    public final int action;
    public final BinMenuHandler owner;
    public final MultiChoiceActionHandler choiceHandler;
    public final Dialog dialog;
}
