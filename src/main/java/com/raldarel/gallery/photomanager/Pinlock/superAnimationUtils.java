package com.raldarel.gallery.photomanager.Pinlock;

import android.view.View;
import android.view.animation.CycleInterpolator;

/** Short animations of the PIN indicator dots. */
public final class superAnimationUtils {
    private superAnimationUtils() {
    }

    /** Shakes the dot sideways to show a wrong PIN. */
    public static void animatePinError(View view) {
        // The running animation is cancelled and the offset reset, so repeated errors start from
        // rest rather than stacking.
        view.animate().cancel();
        view.setTranslationX(0f);
        // The shake is 8dp, e.g. 24px at density 3. CycleInterpolator(2) swings out and back twice
        // within 300 ms.
        view.animate().translationX(view.getResources().getDisplayMetrics().density * 8f)
                .setInterpolator(new CycleInterpolator(2f)).setDuration(300L).start();
    }

    /** Pops the dot up and back when a digit is entered. */
    public static void animatePinEntered(View view) {
        view.animate().cancel();
        view.setScaleX(1.3f);
        view.setScaleY(1.3f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
    }
}
