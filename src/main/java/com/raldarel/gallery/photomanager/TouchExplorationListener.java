package com.raldarel.gallery.photomanager;

import android.view.accessibility.AccessibilityManager;

/** Told when the screen reader's touch exploration is turned on or off. */
public interface TouchExplorationListener extends AccessibilityManager.TouchExplorationStateChangeListener {
}
