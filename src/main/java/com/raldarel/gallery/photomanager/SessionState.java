package com.raldarel.gallery.photomanager;

/**
 * A crash-report session as the controller is told of it.
 */
public class SessionState {
    /**
     * SessionUpdateTask copies this id into the controller as its current session.
     */
    public final String sessionId;

    public SessionState(String sessionId) {
        this.sessionId = sessionId;
    }
}
