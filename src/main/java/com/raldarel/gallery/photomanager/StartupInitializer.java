package com.raldarel.gallery.photomanager;

/**
 * Stores each received LocationPoint in OneSignalSdk's static fields and sets locationReceived
 * before calling onLocationUpdated, so that call sees the new point. getType reports
 * LaunchStage.STARTUP.
 */
public final class StartupInitializer implements MessageSink {

  public StartupInitializer() {}

  @Override
  public final void onMessage(LocationPoint location) {
    com.onesignal.OneSignalSdk.lastLocationPoint = location;
    com.onesignal.OneSignalSdk.locationReceived = true;

    com.onesignal.OneSignalSdk.onLocationUpdated();
  }

  @Override
  public final LaunchStage getType() {
    return LaunchStage.STARTUP;
  }
}
