package com.raldarel.gallery.photomanager;

import android.text.TextUtils;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.pinlockfolder.SetLockSuperPinActivity;
import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

/**
 * Buttons of the PIN setup screen: 0 close, 1 the keypad's dot key (it enters nothing), 2 done.
 * Done needs an answer to the chosen security question; it stores the question and the answer
 * (the PIN itself was stored by the PIN view) and marks the lock as set up (OneTime "1").
 */
public final class SetLockClickListener implements View.OnClickListener {

    public final SetLockSuperPinActivity activity;
    public final int kind;

    public SetLockClickListener(SetLockSuperPinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SetLockSuperPinActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                return;
            default:
                // The answer is trimmed, so an answer of only spaces counts as empty and is
                // refused.
                String answer = activity.answerEdit.getText().toString().trim();
                if (TextUtils.isEmpty(answer)) {
                    activity.answerEdit.requestFocus();
                    activity.answerEdit.setError(activity.getResources().getString(R.string.toast_please_add));
                    return;
                }
                // The question is stored as the text of the spinner's selected item, not as its
                // index.
                String question = String.valueOf(activity.questionSpinner.getItems().get(activity.questionSpinner.getSelectedIndex()));
                g_SharedPref.setSharedPrefData(activity, g_SharedPref.dSecurityQue, question);
                g_SharedPref.setSharedPrefData(activity, g_SharedPref.dSecurityAns, answer);
                // Written after the question and the answer, so the lock is marked set up only
                // once both are saved.
                g_SharedPref.setSharedPrefData(activity, g_SharedPref.dOneTime, "1");
                AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "setlocke_act_done_click");
                activity.finish();
                return;
        }
    }
}
