/*
 * One listener class serves four buttons of the PIN screen, choosing its action by the kind fixed
 * at construction. It only flips the visibility and text of views that the activity owns, and it
 * reads the stored PIN and security answer from shared preferences to check the answer.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.superSuperPinLockScreenActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * Buttons of the PIN check before Settings: 0 the keypad's dot key (it enters nothing), 1 "forgot
 * PIN" opens the security question, 2 back returns to the PIN pad, 3 done checks the answer and,
 * when it matches the stored one, shows the stored PIN.
 */
public final class PinLockClickListener implements View.OnClickListener {

    public final superSuperPinLockScreenActivity activity;
    public final int kind;

    public PinLockClickListener(superSuperPinLockScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        superSuperPinLockScreenActivity activity = this.activity;
        // Any kind other than 0, 1 or 2 takes the default branch and checks the answer, so kind 3
        // is not matched explicitly.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                activity.lockLayout.setVisibility(View.GONE);
                activity.forgotLayout.setVisibility(View.VISIBLE);
                // Hides any PIN revealed by an earlier correct answer before the question shows
                // again.
                activity.passText.setVisibility(View.GONE);
                activity.passEdit.requestFocus();
                // Focus has to land on the answer field first so that the forced soft keyboard
                // types into it.
                activity.inputManager.toggleSoftInputFromWindow(activity.passEdit.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                return;
            case 2:
                activity.forgotLayout.setVisibility(View.GONE);
                activity.lockLayout.setVisibility(View.VISIBLE);
                activity.inputManager.hideSoftInputFromWindow(activity.passEdit.getWindowToken(), 0);
                // Clearing the answer here keeps the old text from showing the next time the
                // question opens.
                activity.passEdit.setText("");
                return;
            default:
                String pin = g_SharedPref.getSharedPrefData(activity, g_SharedPref.dPinLock);
                // The typed answer must match the stored answer exactly, with the same case and no
                // trimming, for the PIN to be shown.
                if (activity.passEdit.getText().toString().equals(g_SharedPref.getSharedPrefData(activity, g_SharedPref.dSecurityAns))) {
                    activity.passText.setVisibility(View.VISIBLE);
                    activity.passText.setText("" + pin);
                } else {
                    activity.passText.setVisibility(View.GONE);
                    Glob.showtoast(activity, activity.getResources().getString(R.string.toast_wrong_ans));
                }
                // The answer is wiped after both a right and a wrong try, so each check starts
                // from an empty field.
                activity.passEdit.setText("");
                return;
        }
    }
}
