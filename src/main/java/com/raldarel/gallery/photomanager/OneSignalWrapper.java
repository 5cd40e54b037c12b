package com.raldarel.gallery.photomanager;

/**
 * Only holds the delegate reference and adds no behaviour.
 */
public final class OneSignalWrapper {
  public final com.onesignal.o00000O0 delegate;

  public OneSignalWrapper(final com.onesignal.o00000O0 delegate) {
      this.delegate = delegate;
  }

}
