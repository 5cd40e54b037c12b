/*
 * Static helper that returns the layout direction stored in an Android Configuration.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Configuration;

public abstract class ConfigurationUtils {

  public static int getLayoutDirection(Configuration configuration) {
    return configuration.getLayoutDirection();
  }

}
