/*
 * Waits for layout passes until the keyboard is no longer visible, then detaches itself from the
 * current activity's decor view, removes its key from both OneSignal handler maps, and tells the
 * in-app message controller that a system condition changed. The holder and callback are cast to
 * concrete OneSignal types, so other implementations would throw ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class GlobalLayoutCleaner implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ActivityHolder sessionHolder;
  
  public final ConditionCallback callback;
  
  public final String key;
  
  public GlobalLayoutCleaner(ActivityHolder sessionHolder, ConditionCallback callback, String key) {
    this.sessionHolder = sessionHolder;
    this.callback = callback;
    this.key = key;
  }
  
  // Once the keyboard is no longer shown, stop listening and notify the callback.
  @Override
  public final void onGlobalLayout() {
    // Visibility is checked on OneSignal's current activity; while the keyboard shows, each layout
    // pass does nothing.
    if (!WindowUtils3.isKeyboardVisible(new WeakReference<>(com.onesignal.OneSignalSdk.getCurrentActivity()))) {
      Activity activity = ((com.onesignal.ActivityLifecycleHandler)this.sessionHolder).curActivity;
      // With no current activity the listener stays attached, but the keys are still removed and
      // the callback still fires.
      if (activity != null)
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this); 
      com.onesignal.ActivityLifecycleHandler.OooO0o.remove(this.key);
      com.onesignal.ActivityLifecycleHandler.OooO0o0.remove(this.key);
      ((com.onesignal.InAppMessageController)this.callback).systemConditionChanged();
    } 
  }
}
