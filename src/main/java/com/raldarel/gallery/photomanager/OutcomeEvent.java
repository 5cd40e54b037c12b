package com.raldarel.gallery.photomanager;

/**
 * One outcome event (a named, weighted result of a notification or in-app message).
 */
public class OutcomeEvent {
    /** The source body of the event: its notification ids (primary) and in-app message ids (secondary). */
    public KeyLockMap notificationInfo;
}
