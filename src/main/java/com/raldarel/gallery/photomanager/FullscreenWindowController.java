/*
 * Switches the navigation bar look on the window held by the base class. Enabling removes
 * translucent navigation and asks the window to draw system bar backgrounds, which the light
 * navigation bar flag needs to take effect. Disabling only drops that light flag.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.WindowManager;

public final class FullscreenWindowController extends WindowControllerBase {
  @Override
  public final void setFullscreen(final boolean enable) {
    if (enable) {
      this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      this.setWindowFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }else {
      this.clearWindowFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }
}
