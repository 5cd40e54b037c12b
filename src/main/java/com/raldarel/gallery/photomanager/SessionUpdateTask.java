package com.raldarel.gallery.photomanager;

/**
 * Makes a session the controller's current one, on the controller's worker.
 */
public final class SessionUpdateTask implements Runnable {
    public final SessionController controller;
    public final SessionState state;

    public SessionUpdateTask(SessionController controller, SessionState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void run() {
        // The controller keeps only the id, not this SessionState object.
        controller.currentSessionId = state.sessionId;
    }
}
