/*
 * Dispatches dialog button clicks by the action code fixed at construction. Codes 0 and 4 dismiss
 * the dialog and start an AlbumActionTask on the VideoAlbumAdapter held by the owner's
 * AdapterHolder target, for the g_Constants.VideoList entry at that holder's position. Code 1
 * dismisses and opens SetLockSuperPinActivity from the adapter's activity. Codes 1 and 2 both
 * clear AppOpenManagerAds.check_ShowingAd. Every other code only dismisses.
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

public final class DialogButtonListener4 implements View.OnClickListener {
    public final Dialog dialog;
    public final DispatchingListener owner;
    public final int action;

    public DialogButtonListener4(DispatchingListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                g_DialogDismiss.dismissWithCheck(dialog);
                // This uses the two-argument AlbumActionTask constructor with null, while code 4
                // uses the one-argument form. The get call throws if the holder's position is
                // outside VideoList, for example position 5 when the list holds 3 entries.
                new AlbumActionTask(((VideoAlbumAdapter) ((AdapterHolder) owner.target).adapter), null).execute(new superAlbum[]{g_Constants.VideoList.get(((AdapterHolder) owner.target).position)});
                return;

            case 1:
                dialog.dismiss();
                Intent intentt = new Intent(((VideoAlbumAdapter) ((AdapterHolder) owner.target).adapter).activity, SetLockSuperPinActivity.class);
                ((VideoAlbumAdapter) ((AdapterHolder) owner.target).adapter).activity.startActivity(intentt);
                // The flag is cleared only after startActivity has been called.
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
                new AlbumActionTask(((VideoAlbumAdapter) ((AdapterHolder) owner.target).adapter)).execute(new superAlbum[]{g_Constants.VideoList.get(((AdapterHolder) owner.target).position)});
                return;
            default:
                g_DialogDismiss.dismissWithCheck(dialog);

        }
    }
}
