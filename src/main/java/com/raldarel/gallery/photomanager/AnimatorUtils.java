/*
 * Static helper that forwards the auto-cancel setting to the given ObjectAnimator.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ObjectAnimator;

public abstract class AnimatorUtils {

  /** Calls {@link ObjectAnimator#setAutoCancel(boolean)}. */
  public static void setAutoCancel(ObjectAnimator target, boolean autoCancel) {
    target.setAutoCancel(autoCancel);
  }
}
