/*
 * A click listener for PrivateScreenActivity. An action code fixed at construction selects the
 * behaviour on the activity's views. Codes 0 and 1 both go back. Code 2 opens the answer entry
 * panel and forces the keyboard up, and code 3 closes the panel and hides the keyboard. Any other
 * code compares the typed text with the saved security answer. On a match it shows the saved
 * PinLock value; on a miss it shows a wrong-answer toast.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldarel.gallery.photomanager.Activityy.PrivateScreenActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class PrivateScreenClickListener implements View.OnClickListener {

    /**
     * Values outside 0 to 3 fall through to the answer check in the default branch.
     */
    public final int action;

    public final PrivateScreenActivity activity;

    public PrivateScreenClickListener(PrivateScreenActivity privateScreenActivity, int i) {
        this.action = i;
        this.activity = privateScreenActivity;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.action;
        final PrivateScreenActivity privateScreenActivity = this.activity;
        switch (i) {
            // Codes 0 and 1 both just delegate to onBackPressed.
            case 0:
                privateScreenActivity.onBackPressed();
                return;
            case 1:
                privateScreenActivity.onBackPressed();
                return;
            case 2:
                ((RelativeLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).favouriteLayout).setVisibility(View.VISIBLE);
                privateScreenActivity.views.layoutB.setVisibility(View.GONE);
                privateScreenActivity.views.titleText.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = privateScreenActivity.inputMethodManager;
                EditText editText = (EditText) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).wallpaperLayout;
                // All four flags are set so the field takes focus, touch and clicks again after
                // code 3 turned them off.
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                // With SHOW_FORCED, the keyboard stays up until it is hidden explicitly, as code 3
                // does.
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                editText.requestFocus();
                return;
            case 3:
                ((ImageView) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).favourite).startAnimation(AnimationUtils.loadAnimation(privateScreenActivity.getApplicationContext(), R.anim.bounce));
                ((RelativeLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).favouriteLayout).setVisibility(View.GONE);
                privateScreenActivity.views.layoutB.setVisibility(View.VISIBLE);
                privateScreenActivity.views.titleText.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager2 = privateScreenActivity.inputMethodManager;
                EditText editText2 = (EditText) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).wallpaperLayout;
                // The field is made unfocusable and disabled, so it takes no input until code 2
                // enables it again.
                editText2.setFocusable(false);
                editText2.setEnabled(false);
                editText2.setFocusableInTouchMode(false);
                editText2.setClickable(false);
                // A flag of 0 hides the keyboard even though code 2 showed it with SHOW_FORCED.
                inputMethodManager2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                // After clearing focus, the result area is reset: rootLayout is shown, and the
                // status text and privateLayout are hidden, the same state as a wrong answer.
                editText2.clearFocus();
                ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).rootLayout).setVisibility(View.VISIBLE);
                ((TextView) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).whatsappStatus).setVisibility(View.GONE);
                ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).privateLayout).setVisibility(View.GONE);
                return;
            default:
                ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).lock).startAnimation(AnimationUtils.loadAnimation(privateScreenActivity.getApplicationContext(), R.anim.bounce));
                // The saved PIN value is read before the comparison but is displayed only when the
                // answer matches.
                final String sharedPrefData = g_SharedPref.getSharedPrefData(privateScreenActivity, "PinLock");
                // equals is exact, so case and spaces must match the saved answer. On a match,
                // rootLayout, the status text and privateLayout are shown, the status text gets
                // the PIN, and the field is cleared.
                if (((EditText) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).wallpaperLayout).getText().toString().equals(g_SharedPref.getSharedPrefData(privateScreenActivity, "SecurityAns"))) {
                    ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).rootLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).whatsappStatus).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).privateLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).whatsappStatus).setText("" + sharedPrefData);
                    ((EditText) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).wallpaperLayout).setText("");
                } else {
                    ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).rootLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).whatsappStatus).setVisibility(View.GONE);
                    ((LinearLayout) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).privateLayout).setVisibility(View.GONE);
                    ((EditText) ((ForgotPasswordViews) privateScreenActivity.views.layoutH).wallpaperLayout).setText("");
                    // On a miss, the field is cleared and the same views are hidden as in code 3
                    // before the wrong-answer toast appears.
                    Glob.showtoast(privateScreenActivity, privateScreenActivity.getResources().getString(R.string.toast_wrong_ans));
                }
                return;
        }
    }
}
