package com.raldarel.gallery.photomanager;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Attribution-measurement glue: holds the service that the suspend senders (sendInputEvent,
 * sendUri) hand their source and trigger registrations to.
 */
public final class EventRepository {
    public final Service service;

    public EventRepository(Service service) {
        this.service = service;
    }

    /** Receives registrations: a source with the input event that caused it, or a plain uri. */
    public interface Service {
        /**
         * For a source registration, where the input event is the user action that produced it.
         */
        void handleInputEvent(Uri uri, InputEvent event);

        /**
         * For registrations that have no input event.
         */
        void handleUri(Uri uri);
    }
}
