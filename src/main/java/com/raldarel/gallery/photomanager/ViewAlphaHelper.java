/*
 * Reads and writes a view's alpha, preferring the transition alpha and falling back to plain alpha
 * when the runtime reports that method missing. The static flag makes the fallback permanent for
 * the whole process after the first NoSuchMethodError.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

public abstract class ViewAlphaHelper extends LoggerImpl {
  public static boolean transitionAlphaSupported = true;

  public float getViewAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    return view.getAlpha();
  }

  public void setViewAlpha(View view, float f) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(f);
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    view.setAlpha(f);
  }

  public ViewAlphaHelper() {
    super(null);
  }
}
