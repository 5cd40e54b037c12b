/*
 * Animates a point whose x and y come from two separate float keyframe animations. setProgress
 * drives both child animations, caches their values in currentPoint and then notifies listeners.
 * getValue builds resultPoint: when xAnimation or yAnimation is set, that coordinate is computed
 * from the child's current keyframe, and otherwise the cached coordinate is used. The same
 * resultPoint object is overwritten and returned on each call, so callers must copy it to keep a
 * value.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

import java.util.Collections;

public final class SplitPointAnimation extends KeyframeAnimation {

  public final KeyframeAnimation xAnimatable;
  public final KeyframeAnimation yAnimatable;

  public LinkedNode xAnimation;
  public LinkedNode yAnimation;

  public final PointF currentPoint = new PointF();

  public final PointF resultPoint = new PointF();

  public SplitPointAnimation(KeyframeAnimation xAnimatable, KeyframeAnimation yAnimatable) {
    // This animation has no keyframes of its own; all values come from the two child animations.
    super(Collections.emptyList());
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
    // Passes the inherited progress to both children, so currentPoint is filled before the first
    // getValue.
    setProgress(progress);
  }

  @Override
  public final Object getValue() {
    // Uses 0 as the linear keyframe progress, while the interpolated progress still comes from
    // each child.
    return computePoint(0);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float progress) {
    return computePoint(progress);
  }

  @Override
  public final void setProgress(float progress) {
    xAnimatable.setProgress(progress);
    yAnimatable.setProgress(progress);
    currentPoint.set((Float) xAnimatable.getValue(), (Float) yAnimatable.getValue());
    for (int i = 0; i < listeners.size(); i++) {
      ((AnimationListener) listeners.get(i)).onValueChanged();
    }
  }

  public final PointF computePoint(float linearKeyframeProgress) {
    Float x = null;
    if (xAnimation != null) {
      Keyframe keyframe = xAnimatable.getCurrentKeyframe();
      if (keyframe != null) {
        float progress = xAnimatable.getInterpolatedCurrentKeyframeProgress();
        Float endFrame = keyframe.endFrame;
        float startFrame = keyframe.startFrame;
        // When the keyframe has no endFrame, startFrame serves as the end frame as well; the
        // linear progress is passed twice, and the child's interpolated progress is passed last.
        x =
            (Float)
                xAnimation.getValueInternal(
                    startFrame,
                    endFrame == null ? startFrame : endFrame.floatValue(),
                    (Float) keyframe.startValue,
                    (Float) keyframe.endValue,
                    linearKeyframeProgress,
                    linearKeyframeProgress,
                    progress);
      }
    }
    Float y = null;
    if (yAnimation != null) {
      Keyframe keyframe = yAnimatable.getCurrentKeyframe();
      if (keyframe != null) {
        float progress = yAnimatable.getInterpolatedCurrentKeyframeProgress();
        Float endFrame = keyframe.endFrame;
        float startFrame = keyframe.startFrame;
        y =
            (Float)
                yAnimation.getValueInternal(
                    startFrame,
                    endFrame == null ? startFrame : endFrame.floatValue(),
                    (Float) keyframe.startValue,
                    (Float) keyframe.endValue,
                    linearKeyframeProgress,
                    linearKeyframeProgress,
                    progress);
      }
    }
    if (x == null) {
      resultPoint.set(currentPoint.x, 0);
    } else {
      resultPoint.set(x, 0);
    }
    if (y == null) {
      resultPoint.set(resultPoint.x, currentPoint.y);
    } else {
      resultPoint.set(resultPoint.x, y);
    }
    return resultPoint;
  }
}
