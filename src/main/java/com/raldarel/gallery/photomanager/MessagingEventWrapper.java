package com.raldarel.gallery.photomanager;

/**
 * Wraps a messaging client event for logging.
 */
public final class MessagingEventWrapper {
    public final MessagingEvent event;

    public MessagingEventWrapper(MessagingEvent event) {
        // The event is held as given, and null is accepted.
        this.event = event;
    }
}
