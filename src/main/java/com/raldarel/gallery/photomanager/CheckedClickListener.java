package com.raldarel.gallery.photomanager;

import android.view.View;

import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * A click on a switch that carries the state it had when it changed (VibrateSwitchListener's
 * other kinds): the click stores that state as the vibrate setting ("1" on, "0" off).
 */
public final class CheckedClickListener implements View.OnClickListener {

    public final VibrateSwitchListener owner;
    public final boolean checked;
    public final int kind;

    public CheckedClickListener(VibrateSwitchListener owner, boolean checked, int kind) {
        this.owner = owner;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Stores the state captured at construction, not the view's current one; kind does not
        // change what is saved.
        g_SharedPref.setSharedPrefData(view.getContext(), g_SharedPref.dVibrate, this.checked ? "1" : "0");
    }
}
