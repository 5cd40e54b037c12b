package com.onesignal;

import com.raldarel.gallery.photomanager.ActionTarget;
import com.raldarel.gallery.photomanager.ConditionCallback;
import com.raldarel.gallery.photomanager.LogLevel;
import java.util.List;

/**
 * Stand-in for the OneSignal in-app message controller. No in-app messages come
 * from a server here, so its callbacks only log.
 */
public class InAppMessageController implements ConditionCallback {
    /** The awaited condition was met: show the next queued message (none here). */
    public void systemConditionChanged() {
        OneSignalSdk.Log(LogLevel.DEBUG, "in-app message queue empty", null);
    }

    /** A prompt in a message was confirmed: run its prompts (none available here). */
    public void showMultiplePrompts(ActionTarget message, List prompts) {
        OneSignalSdk.Log(LogLevel.DEBUG, "in-app prompts not available: " + prompts, null);
    }
}
