/*
 * Helper for TextView layout settings. applyBuilderSettings does nothing here, and
 * isHorizontallyScrolling reads the flag through reflection, returning false when the lookup or
 * the call fails.
 */
package com.raldarel.gallery.photomanager;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextViewHelper {

  public void applyBuilderSettings(StaticLayout.Builder builder, TextView textView) {}

  public boolean isHorizontallyScrolling(TextView textView) {
    Object horizontallyScrollingValue = Boolean.FALSE;
    try {
      horizontallyScrollingValue =
          AutoSizeTextHelper.getTextViewMethod("getHorizontallyScrolling").invoke(textView);
    } catch (Exception ignore) {
      // Return false if not able to access
    }
    return (Boolean) horizontallyScrollingValue;
  }
}
