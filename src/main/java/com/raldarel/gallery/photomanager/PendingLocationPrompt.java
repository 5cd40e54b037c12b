package com.raldarel.gallery.photomanager;

/**
 * A queued runnable that replays a location prompt with the showPrompt flag captured when it was
 * queued.
 */
public final class PendingLocationPrompt implements Runnable {

    public final com.onesignal.OooO owner;
    public final boolean showPrompt;

    public PendingLocationPrompt(com.onesignal.OooO owner, boolean showPrompt) {
        this.owner = owner;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void run() {
        LoggerImpl.logMessage("Running promptLocation() operation from pending queue.");
        com.onesignal.o0Oo0oo.Oooo00O(this.owner, this.showPrompt);
    }
}
