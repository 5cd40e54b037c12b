package com.raldarel.gallery.photomanager;

public final class StartupInitializer implements MessageSink {

  public StartupInitializer() {}

  @Override
  public final void onMessage(LocationPoint location) {
    // Both static fields are assigned before the call that follows.
    com.onesignal.o0Oo0oo.Oooo0oo = location;
    com.onesignal.o0Oo0oo.Oooo0OO = true;

    com.onesignal.o0Oo0oo.OooO0Oo();
  }

  @Override
  public final LaunchStage getType() {
    // Every message handled here reports the STARTUP stage.
    return LaunchStage.STARTUP;
  }
}
