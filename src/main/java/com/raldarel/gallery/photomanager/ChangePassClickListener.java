package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.ChangePassActivity;

/** Buttons of the change-PIN screen: 0 close, 1 the keypad's dot key (it enters nothing). */
public final class ChangePassClickListener implements View.OnClickListener {

    public final ChangePassActivity activity;
    public final int kind;

    public ChangePassClickListener(ChangePassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1, the dot key, does nothing, as the keypad enters no dot.
        if (this.kind == 0) {
            this.activity.onBackPressed();
        }
    }
}
