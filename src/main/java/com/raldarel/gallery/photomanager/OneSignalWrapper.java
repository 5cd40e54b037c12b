/*
 * Holds one final OneSignal WebViewManager reference given at construction and adds no behaviour
 * of its own.
 */
package com.raldarel.gallery.photomanager;

public final class OneSignalWrapper {
  public final com.onesignal.WebViewManager delegate;

  public OneSignalWrapper(final com.onesignal.WebViewManager delegate) {
      this.delegate = delegate;
  }

}
