/*
 * Routes each animation frame to one of three actions chosen by kind: kind 0 reports normalized
 * progress to the holder's listener, kind 1 redraws a GradientDrawable, and any other kind sets
 * ShowImageActivity's layoutI background to the animated Integer colour. The target is cast
 * according to kind, so its type must match the kind passed to the constructor.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;

import com.raldarel.gallery.photomanager.Activityy.ShowImageActivity;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;

  public final Object target;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    switch (kind){
      case 0:
        final AnimatedValueHolder animatorInterface = (AnimatedValueHolder) this.target;
        ProgressListener listener = animatorInterface.progressListener;
        if (listener == null) {
          return;
        }
        AnimationState animState = animatorInterface.animationState;
        KeyframeRange range = animState.range;
        float progress;
        if (range == null) {
          progress = 0;
        } else {
          float Position = animState.position;
          float min = range.min;
          float rangeDiff = range.max - min;
          // Maps the position to a fraction of the range; for example min 10, max 30 and position
          // 20 give (20 - 10) / 20 = 0.5.
          progress = (Position - min) / rangeDiff;
        }
        listener.onProgress(progress);
        break;
      case 1:
        ((GradientDrawable)this.target).invalidateSelf();
        break;
      default:
        ShowImageActivity.binding.layoutI.setBackgroundColor((Integer) animation.getAnimatedValue());
        break;
    }
  }

  public AnimatorUpdateHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
