/*
 * Takes a one-time snapshot of device memory at construction through
 * ActivityManager.getMemoryInfo, and keeps the process Runtime for later reads.
 */
package com.raldarel.gallery.photomanager;

import android.app.ActivityManager;
import android.content.Context;

public final class SystemMemoryInfo {
   public final ActivityManager activityManager;
   public final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
   public final Runtime runtime;

   static {
      // Runs once, when the class is loaded.
      AppLogger.getInstance();
   }

   public SystemMemoryInfo(Context context) {
      this.runtime = Runtime.getRuntime();
      this.activityManager = (ActivityManager)context.getSystemService("activity");
      this.activityManager.getMemoryInfo(this.memoryInfo);
   }
}
