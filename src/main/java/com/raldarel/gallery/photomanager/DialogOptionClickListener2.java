/*
 * Runs one action of an album options dialog, picked by the index fixed at construction. Indexes 0
 * and 4 start an AlbumActionTask on the video album at the holder's position, 1 opens
 * SetLockSuperPinActivity, and the others only close the dialog. Branches 1 and 2 also clear
 * AppOpenManagerAds.check_ShowingAd.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ModelClass.superAlbum;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

public final class DialogOptionClickListener2 implements View.OnClickListener {
    /**
     * Values outside 0 to 4 behave like 3.
     */
    public final int index;
    public final MenuActionHandler holder;
    public final Dialog dialog;

    public DialogOptionClickListener2(MenuActionHandler holder, Dialog dialog, int i) {
        this.index = i;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override 
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MenuActionHandler holder = this.holder;
        // Every branch closes the dialog before anything that can throw. Branches 1 and 2 call
        // dismiss directly; the others use dismissWithCheck.
        switch (this.index) {
                 case 0:
                    g_DialogDismiss.dismissWithCheck(dialog);
                    // holder.target must be an AdapterHolder whose adapter is a VideoAlbumAdapter,
                    // and whose position is valid for g_Constants.VideoList, or this throws.
                    // Unlike branch 4, this branch uses the AlbumActionTask constructor that takes
                    // a second argument, passing null.
                    new AlbumActionTask(((VideoAlbumAdapter) ((AdapterHolder) holder.target).adapter), null).execute(new superAlbum[]{g_Constants.VideoList.get(((AdapterHolder) holder.target).position)});
                    return;
                case 1:
                    dialog.dismiss();
                    // The lock screen is started from the adapter's activity, so it opens on top
                    // of that activity.
                    Intent intent = new Intent(((VideoAlbumAdapter) ((AdapterHolder) holder.target).adapter).activity, (Class<?>) SetLockSuperPinActivity.class);
                    ((VideoAlbumAdapter) ((AdapterHolder) holder.target).adapter).activity.startActivity(intent);
                    AppOpenManagerAds.check_ShowingAd = false;
                    return;
                case 2:
                    dialog.dismiss();
                    AppOpenManagerAds.check_ShowingAd = false;
                    return;
                case 3:
                    g_DialogDismiss.dismissWithCheck(dialog);
                    return;
                case 4:
                    g_DialogDismiss.dismissWithCheck(dialog);
                    new AlbumActionTask(((VideoAlbumAdapter) ((AdapterHolder) holder.target).adapter)).execute(new superAlbum[]{g_Constants.VideoList.get(((AdapterHolder) holder.target).position)});
                    return;
                default:
                    g_DialogDismiss.dismissWithCheck(dialog);
                    return;
        }
    }
}
