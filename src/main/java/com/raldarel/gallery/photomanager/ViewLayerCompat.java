package com.raldarel.gallery.photomanager;

import android.os.Build;
import android.view.View;

public class ViewLayerCompat extends FallbackLayoutView {

  public static boolean useSystemApi = true;

  // API 28 goes through the superclass; elsewhere the direct call is used until it turns out to be missing.
  @Override
  public void setViewTransitionVisibility(int visibility, View view) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
      super.setViewTransitionVisibility(visibility, view);
    } else if (useSystemApi) {
      try {
        ApiCompat.setViewTransitionVisibility(visibility, view);
      } catch (NoSuchMethodError e) {
        // The flag is static: after one NoSuchMethodError, every instance skips the call and the
        // visibility change is not applied.
        useSystemApi = false;
      }
    }
  }

}
