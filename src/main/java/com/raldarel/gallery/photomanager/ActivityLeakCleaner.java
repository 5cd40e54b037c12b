/*
 * Tracks one activity instance through its lifecycle callbacks, remembering its hash and whether
 * it was started or destroyed. After that instance is destroyed without ever having been started,
 * the next pause of any activity whose reflected field still matches savedRef and whose hash
 * matches is acted on once. That pass reads two fields via ActivityReflection and posts a
 * DelayedFocusRunnable to the front of the main handler's queue, then marks itself cleaned so
 * later pauses do nothing.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakCleaner implements Application.ActivityLifecycleCallbacks {
   public Activity activity;

   /**
    * Captured up front because the activity reference is nulled on destroy; after that, this hash
    * is the only way to recognise the instance.
    */
   public final int activityHash;

   public boolean wasStarted = false;

   public boolean wasDestroyed = false;

   public Object savedRef;

   public boolean cleanedUp = false;

   public ActivityLeakCleaner(Activity activity) {
      this.activity = activity;
      this.activityHash = activity.hashCode();
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      // Identity comparison, so only the tracked instance sets the flag; any start blocks the
      // pause handling for good.
      if (this.activity == activity) this.wasStarted = true;
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
      // Work happens at most once: after a success, cleanedUp makes every later pause return here.
      if (!this.wasDestroyed || this.cleanedUp || this.wasStarted) {
         return;
      }

      boolean cleared = false;
      Object sessionBefore = this.savedRef; // may be null

      try {
         // Reads from the paused activity passed in, not the field, which is already null once
         // wasDestroyed is true.
         Object controllerNow = ActivityReflection.currentRefField.get(activity);
         if (controllerNow != sessionBefore)
            return; // reference differs from the saved one
         if (activity.hashCode() != this.activityHash)
            return; // not the tracked activity instance
         Object thisActivity = ActivityReflection.ownerRefField.get(activity);
         // Posting at the front makes the runnable run before messages already queued on the main
         // handler.
         ActivityReflection.mainHandler.postAtFrontOfQueue(new DelayedFocusRunnable(thisActivity, controllerNow, 4));
         cleared = true;
      } catch (Throwable t) {
         // Errors are ignored
      }

      // A throw or an early return leaves cleared false, so state is kept and a later pause tries
      // again.
      if (cleared) {
         clearRef();
      }
   }

   private void clearRef() {
      this.cleanedUp = true;
      this.savedRef = null;
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      if (this.activity == activity) {
         // Dropping the reference lets the destroyed instance be collected while this callback
         // stays registered.
         this.activity = null;
         this.wasDestroyed = true;
      }
   }
}
