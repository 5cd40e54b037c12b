package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;

/**
 * The first-use private folder dialog of the moments action mode: kind 0 goes on to set a PIN,
 * kind 1 closes it; both end the action mode.
 */
public final class PrivateDialogClickListener implements View.OnClickListener {
    public final MenuActionHandler handler;
    public final Dialog dialog;
    public final ActionMode mode;
    public final int kind;

    public PrivateDialogClickListener(MenuActionHandler handler, Dialog dialog, ActionMode mode, int kind) {
        this.handler = handler;
        this.dialog = dialog;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Cleared on every click, whatever the kind.
        AppOpenManagerAds.check_ShowingAd = false;
        if (kind == 0) {
            // handler.target must be a TimeLineFragment that is still attached. Otherwise the cast
            // fails, or the Intent gets no context.
            TimeLineFragment fragment = (TimeLineFragment) handler.target;
            fragment.startActivity(new Intent(fragment.getActivity(), SetLockSuperPinActivity.class));
        }
        // The action mode ends for both kinds, after the PIN screen is started.
        mode.finish();
    }
}
