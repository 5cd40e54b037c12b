package com.raldarel.gallery.photomanager;

import android.view.View;

/**
 * Receives animation events.
 */
public interface AnimationCallback {
  /**
   * Notify animation is started.
   */
  void onAnimationStart(View selectedTile);

  /**
   * Notify animation is ended.
   */
  void onAnimationEnd();

  /**
   * Notify animation is canceled.
   */
  void onAnimationCancel();
}
