/*
 * Dismiss callback that resets the app-open ad flag and hides the soft keyboard for the dismissed
 * dialog's window. The type given at construction decides how the listener is cast. A type of 0
 * treats it as an ImageMenuClickListener and uses its host activity's input method manager. Any
 * other value treats it as a ShowPrivateImageActivity.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.ShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

public final class DialogDismissListener4 implements DialogInterface.OnDismissListener {
    public final int type;
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public DialogDismissListener4(View.OnClickListener onClickListener, Dialog dialog, int i) {
        this.type = i;
        this.listener = onClickListener;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        Dialog dialog = this.dialog;
        View.OnClickListener listener = this.listener;
        // The cast must match the type; a listener of the other class throws ClassCastException
        // here.
        switch (i) {
            case 0:
                AppOpenManagerAds.check_ShowingAd = false;
                ((ImageMenuClickListener) listener).hostActivity.inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                return;
            default:
                AppOpenManagerAds.check_ShowingAd = false;
                ((ShowPrivateImageActivity) listener).inputMethodManager.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
                return;
        }
    }
}
