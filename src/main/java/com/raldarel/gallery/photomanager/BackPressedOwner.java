/*
 * Adds access to the back-press dispatcher on top of LifecycleHolder.
 */
package com.raldarel.gallery.photomanager;

public interface BackPressedOwner extends LifecycleHolder {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
