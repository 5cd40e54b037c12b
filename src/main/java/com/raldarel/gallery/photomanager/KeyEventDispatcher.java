/*
 * Single-method callback that takes a key event and returns a boolean for it.
 */
package com.raldarel.gallery.photomanager;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
