/*
 * Queued operation that, when run, logs a line and then forwards the stored controller and
 * showPrompt flag to OneSignalSdk.promptLocation. Both values are captured at construction, so the
 * deferred call replays exactly what was requested.
 */
package com.raldarel.gallery.photomanager;

public final class PendingLocationPrompt implements Runnable {

    public final com.onesignal.OutcomeEventsController owner;
    public final boolean showPrompt;

    public PendingLocationPrompt(com.onesignal.OutcomeEventsController owner, boolean showPrompt) {
        this.owner = owner;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void run() {
        LoggerImpl.logMessage("Running promptLocation() operation from pending queue.");
        com.onesignal.OneSignalSdk.promptLocation(this.owner, this.showPrompt);
    }
}
