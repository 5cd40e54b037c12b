/*
 * Handles a dialog button click by branching on actionId, every branch first dismissing the
 * dialog. Ids 0 and 4 then run AlbumDeleteTask on the album found in g_Constants.superAlbumListNew
 * at the position stored in the holder's target, each through a different task constructor; id 1
 * opens SetLockSuperPinActivity from the adapter's activity. Ids 1 and 2 also reset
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

public final class DialogClickListener8 implements View.OnClickListener {

    public final int actionId;
    public final DispatchingListener holder;
    public final Dialog dialog;

    public DialogClickListener8(DispatchingListener holder, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {

                g_DialogDismiss.dismissWithCheck(dialog);

                // The position is read at click time, so it must still index that list; the task's
                // second argument is null here.
                new AlbumDeleteTask((AlbumListAdapter) ((AdapterHolder) holder.target).adapter, null).execute(new superAlbum[]{g_Constants.superAlbumListNew.get(((AdapterHolder) holder.target).position)});

                break;


            }
            case 1: {

                // Dismisses directly, as id 2 does, while the other branches go through
                // g_DialogDismiss.dismissWithCheck.
                dialog.dismiss();

                AppOpenManagerAds.check_ShowingAd = false;

                Intent intent = new Intent(((AlbumListAdapter) ((AdapterHolder) holder.target).adapter).activity, SetLockSuperPinActivity.class);


                ((AlbumListAdapter) ((AdapterHolder) holder.target).adapter).activity.startActivity(intent);
                break;
            }
            case 2: {

                dialog.dismiss();

                AppOpenManagerAds.check_ShowingAd = false;
                break;
            }
            case 3: {
                g_DialogDismiss.dismissWithCheck(dialog);

                break;

            }

            case 4: {
                g_DialogDismiss.dismissWithCheck(dialog);

                new AlbumDeleteTask((AlbumListAdapter) ((AdapterHolder) holder.target).adapter).execute(new superAlbum[]{g_Constants.superAlbumListNew.get(((AdapterHolder) holder.target).position)});

                break;

            }

            // Id 3 and any unlisted value only dismiss the dialog.
            default: {
                g_DialogDismiss.dismissWithCheck(dialog);

                break;

            }
        }

    }
}
