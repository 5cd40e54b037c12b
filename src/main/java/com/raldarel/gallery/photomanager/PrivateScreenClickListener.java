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
            case 0:
                privateScreenActivity.onBackPressed();
                return;
            case 1:
                privateScreenActivity.onBackPressed();
                return;
            case 2:
                ((RelativeLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerPanel).setVisibility(View.VISIBLE);
                privateScreenActivity.views.lockLayout.setVisibility(View.GONE);
                privateScreenActivity.views.forgotPinLayout.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = privateScreenActivity.inputMethodManager;
                EditText editText = (EditText) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerInput;
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), 2, 0);
                editText.requestFocus();
                return;
            case 3:
                ((ImageView) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).closeIcon).startAnimation(AnimationUtils.loadAnimation(privateScreenActivity.getApplicationContext(), R.anim.bounce));
                ((RelativeLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerPanel).setVisibility(View.GONE);
                privateScreenActivity.views.lockLayout.setVisibility(View.VISIBLE);
                privateScreenActivity.views.forgotPinLayout.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager2 = privateScreenActivity.inputMethodManager;
                EditText editText2 = (EditText) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerInput;
                editText2.setFocusable(false);
                editText2.setEnabled(false);
                editText2.setFocusableInTouchMode(false);
                editText2.setClickable(false);
                inputMethodManager2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                editText2.clearFocus();
                ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerLayout).setVisibility(View.VISIBLE);
                ((TextView) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinText).setVisibility(View.GONE);
                ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinLayout).setVisibility(View.GONE);
                return;
            default:
                ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).submitButton).startAnimation(AnimationUtils.loadAnimation(privateScreenActivity.getApplicationContext(), R.anim.bounce));
                final String sharedPrefData = g_SharedPref.getSharedPrefData(privateScreenActivity, "PinLock");
                if (((EditText) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerInput).getText().toString().equals(g_SharedPref.getSharedPrefData(privateScreenActivity, "SecurityAns"))) {
                    ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinText).setVisibility(View.VISIBLE);
                    ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinText).setText("" + sharedPrefData);
                    ((EditText) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerInput).setText("");
                } else {
                    ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerLayout).setVisibility(View.VISIBLE);
                    ((TextView) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinText).setVisibility(View.GONE);
                    ((LinearLayout) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).pinLayout).setVisibility(View.GONE);
                    ((EditText) ((ForgotPinBinding) privateScreenActivity.views.forgotPinSection).answerInput).setText("");
                    Glob.showtoast(privateScreenActivity, privateScreenActivity.getResources().getString(R.string.toast_wrong_ans));
                }
                return;
        }
    }
}
