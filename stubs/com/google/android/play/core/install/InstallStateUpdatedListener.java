package com.google.android.play.core.install;

/**
 * Stand-in for Play Core's listener of in-app update install progress. No update is ever
 * installed in this build, so it is never called.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
