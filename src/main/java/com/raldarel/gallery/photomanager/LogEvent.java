package com.raldarel.gallery.photomanager;

/** One crash-report event: when, its type, the app and device state, and an optional log. */
public final class LogEvent {
    public final long timestamp;
    public final String type;
    public final AbstractMarker3 app;
    public final Object device;
    public final AbstractBase log;

    /**
     * Stores the arguments as given; log may be null when the event carries none.
     */
    public LogEvent(long timestamp, String type, AbstractMarker3 app, Object device, AbstractBase log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
