/*
 * Static pass-throughs that read a TextView's font padding flag and its maximum and minimum line
 * counts.
 */
package com.raldarel.gallery.photomanager;

import android.widget.TextView;

public abstract class TextViewUtils {

  public static boolean isIncludeFontPadding(TextView textView) {
    return textView.getIncludeFontPadding();
  }

  public static int getMaxLines(TextView textView) {
    return textView.getMaxLines();
  }

  public static int getMinLines(TextView textView) {
    return textView.getMinLines();
  }

}
