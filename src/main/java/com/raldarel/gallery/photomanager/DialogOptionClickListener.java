/*
 * Click listener for album option dialogs. It closes the dialog and then, depending on the variant
 * chosen at construction, deletes an album, opens the PIN lock setup screen, or does nothing more.
 * The album and the launching activity come from handler.target, which must be an AdapterHolder
 * wrapping an AlbumListAdapter, or the casts throw.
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

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final MenuActionHandler handler;
    public final Dialog dialog;

    public DialogOptionClickListener(MenuActionHandler menuActionHandler, Dialog dialog, int i) {
        this.variant = i;
        this.handler = menuActionHandler;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            // Deletes the album at the holder's position in the shared
            // g_Constants.superAlbumListNew. The album is looked up at click time, so the position
            // must still be a valid index when the user taps. This branch uses the two-argument
            // AlbumDeleteTask constructor with null, and variant 4 uses the one-argument one.
            case 0:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new AlbumDeleteTask((AlbumListAdapter) ((AdapterHolder) this.handler.target).adapter, null).execute(new superAlbum[]{g_Constants.superAlbumListNew.get(((AdapterHolder) this.handler.target).position)});
                return;
            // Clears check_ShowingAd before starting SetLockSuperPinActivity from the adapter's
            // activity; variant 2 clears it without navigating.
            case 1:
                this.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                Intent intent = new Intent(((AlbumListAdapter) ((AdapterHolder) this.handler.target).adapter).activity, SetLockSuperPinActivity.class);
                ((AlbumListAdapter) ((AdapterHolder) this.handler.target).adapter).activity.startActivity(intent);
                return;
            case 2:
                this.dialog.dismiss();
                AppOpenManagerAds.check_ShowingAd = false;
                return;
            case 3:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
            case 4:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                new AlbumDeleteTask((AlbumListAdapter) ((AdapterHolder) this.handler.target).adapter).execute(new superAlbum[]{g_Constants.superAlbumListNew.get(((AdapterHolder) this.handler.target).position)});
                return;
            default:
                g_DialogDismiss.dismissWithCheck(this.dialog);
                return;
        }
    }
}
