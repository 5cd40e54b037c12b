/*
 * Gathers the inputs for sizing a memory cache: app context, activity manager, a display-metrics
 * based helper and a scale factor.
 */
package com.raldarel.gallery.photomanager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * A helper class to scale a cache according to the current app memory class.
 */
public final class MemoryCacheSizer {

  public static final int defaultScaleFactor;
  public final Context appContext;
  public float scaleFactor;
  public final AssetFileSource sizer;
  public final ActivityManager activityManager;

  static {
    // Devices below Android O (API 26) start with a factor of 4, and newer ones with 1.
    defaultScaleFactor = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
  }

  public MemoryCacheSizer(Context context) {
    appContext = context;
    scaleFactor = defaultScaleFactor;
    activityManager = (ActivityManager) context.getSystemService("activity");
    sizer = new AssetFileSource(context.getResources().getDisplayMetrics(), 15);

      // Low-RAM devices on O or later override the factor with 0.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
          scaleFactor = 0.0f;
      }

  }


}
