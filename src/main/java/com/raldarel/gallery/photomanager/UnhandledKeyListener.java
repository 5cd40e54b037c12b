package com.raldarel.gallery.photomanager;

import android.view.KeyEvent;
import android.view.View;

/**
 * Implements Android's listener for key events that no view in a hierarchy handled.
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

  @Override
  public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
    throw null;
  }
}
