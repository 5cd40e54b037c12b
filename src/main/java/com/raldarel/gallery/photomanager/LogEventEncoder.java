/*
 * Shared single encoder that writes the five fields of a LogEvent, under fixed names, into an
 * EncoderContext.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class LogEventEncoder implements GalleryCallback2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.ofName("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.ofName("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.ofName("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.ofName("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.ofName("log");

    @Override
    public final void encode(Object event, Object context) throws IOException {
        // Both arguments are cast without checks, so anything but an EncoderContext and a LogEvent
        // throws ClassCastException; the timestamp goes in as a long and the other four fields as
        // objects, in the order timestamp, type, app, device, log.
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.addLong(TIMESTAMP_KEY, ((LogEvent) event).timestamp);
        encoderContext.addObject(TYPE_KEY, ((LogEvent) event).type);
        encoderContext.addObject(APP_KEY, ((LogEvent) event).app);
        encoderContext.addObject(DEVICE_KEY, ((LogEvent) event).device);
        encoderContext.addObject(LOG_KEY, ((LogEvent) event).log);
    }
}
