package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;
import android.view.View;

import com.raldarel.gallery.photomanager.Activityy.MainActivity;
import com.raldarel.gallery.photomanager.Activityy.Welcome_Activity;

/**
 * Kind 1: the "RESTART" action of MainActivity's update snackbar, which installs the downloaded
 * update. Kind 2: the welcome screen's continue button, which shows the progress bar and runs it
 * from 0 to 100 over the screen's splashDuration; AnimatorUpdateDispatcher (kind 2) routes on at
 * 100.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Installs the update that is already downloaded; the app restarts with the new
            // version.
            case 1:
                ((MainActivity) target).appUpdateManager.completeUpdate();
                return;
            // Every kind other than 1 is handled as the welcome screen's button.
            default:
                Welcome_Activity activity = (Welcome_Activity) target;
                WelcomeBinding binding = activity.getBinding();
                // One press only: the button stops answering while the progress runs.
                binding.txtDone.setOnClickListener(null);
                // The continue animation gives way to the progress bar.
                binding.lottieContinue.setVisibility(View.GONE);
                binding.relProgress.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                // The bar takes splashDuration milliseconds to climb from 0 to 100, and the update
                // listener routes onward when it reaches 100.
                animator.setDuration(activity.splashDuration);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(activity, 2));
                animator.start();
                return;
        }
    }
}
