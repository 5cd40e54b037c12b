/*
 * Posted with a delay, run first checks that the activity is not finishing, then acts on its kind.
 * Kind 16 casts the activity to the feedback screen, so it only works with that screen. Every
 * other kind shows the rating dialog.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.raldarel.gallery.photomanager.Activityy.Feddback_Activity;
import com.raldarel.gallery.photomanager.utilsClasses.RatingDialog1;

/**
 * Kind 16: the feedback screen's message field takes the focus and the keyboard. Kinds 17 (an
 * album's photos) and 18 (the main screen): the rating dialog shows.
 */
public final class DelayedRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The task can fire after the user has left the screen; a finishing activity gets no focus
        // change and no dialog.
        if (activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 16: {
                Feddback_Activity feedback = (Feddback_Activity) activity;
                feedback.binding.editMsg.requestFocus();
                InputMethodManager imm = (InputMethodManager) feedback.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(feedback.binding.editMsg, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            default:
                RatingDialog1.RatedialogShow(activity);
        }
    }
}
