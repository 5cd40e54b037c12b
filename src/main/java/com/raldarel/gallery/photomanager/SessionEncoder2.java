/*
 * Writes a SessionRecordImpl into an EncoderContext one field at a time, each under a
 * FieldDescriptor named after that field. The descriptors are built once in the static block, and
 * the shared INSTANCE holds no other state. encode casts its two untyped arguments, so anything
 * other than a SessionRecordImpl and an EncoderContext throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class SessionEncoder2 implements GalleryCallback2 {

    /**
     * The encoder is stateless, so this one instance serves every encode call.
     */
    public static final SessionEncoder2 INSTANCE = new SessionEncoder2();

    public static final FieldDescriptor GENERATOR_DESCRIPTOR;
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR;
    public static final FieldDescriptor STARTED_AT_DESCRIPTOR;
    public static final FieldDescriptor ENDED_AT_DESCRIPTOR;
    public static final FieldDescriptor CRASHED_DESCRIPTOR;
    public static final FieldDescriptor APP_DESCRIPTOR;
    public static final FieldDescriptor USER_DESCRIPTOR;
    public static final FieldDescriptor OS_DESCRIPTOR;
    public static final FieldDescriptor DEVICE_DESCRIPTOR;
    public static final FieldDescriptor EVENTS_DESCRIPTOR;
    public static final FieldDescriptor GENERATOR_TYPE_DESCRIPTOR;


    static {
        // Each name is the key its field is written under, so renaming one changes the encoded
        // output.
        GENERATOR_DESCRIPTOR = FieldDescriptor.ofName("generator");
        IDENTIFIER_DESCRIPTOR = FieldDescriptor.ofName("identifier");
        STARTED_AT_DESCRIPTOR = FieldDescriptor.ofName("startedAt");
        ENDED_AT_DESCRIPTOR = FieldDescriptor.ofName("endedAt");
        CRASHED_DESCRIPTOR = FieldDescriptor.ofName("crashed");
        APP_DESCRIPTOR = FieldDescriptor.ofName("app");
        USER_DESCRIPTOR = FieldDescriptor.ofName("user");
        OS_DESCRIPTOR = FieldDescriptor.ofName("os");
        DEVICE_DESCRIPTOR = FieldDescriptor.ofName("device");
        EVENTS_DESCRIPTOR = FieldDescriptor.ofName("events");
        GENERATOR_TYPE_DESCRIPTOR = FieldDescriptor.ofName("generatorType");
    }

    @Override
    public final void encode(Object obj,Object obj2) throws IOException {

        final SessionRecordImpl session = (SessionRecordImpl) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        // Nested values such as app, user, os, device and events go to the context as objects, and
        // the context decides how to encode them.
        objectEncoderContext.addObject(GENERATOR_DESCRIPTOR, session.generator);
        // identifier is written as bytes in ReportCharsets.CHARSET rather than as a string, and a
        // null identifier throws NullPointerException here.
        objectEncoderContext.addObject(IDENTIFIER_DESCRIPTOR, session.identifier.getBytes(ReportCharsets.CHARSET));
        // startedAt, crashed and generatorType go through primitive adders.
        // SessionRecordBuilder.build() refuses records where they are missing.
        objectEncoderContext.addLong(STARTED_AT_DESCRIPTOR, session.startedAt);
        objectEncoderContext.addObject(ENDED_AT_DESCRIPTOR, session.endedAt);
        objectEncoderContext.addBoolean(CRASHED_DESCRIPTOR, session.crashed);
        objectEncoderContext.addObject(APP_DESCRIPTOR, session.app);
        objectEncoderContext.addObject(USER_DESCRIPTOR, session.user);
        objectEncoderContext.addObject(OS_DESCRIPTOR, session.os);
        objectEncoderContext.addObject(DEVICE_DESCRIPTOR, session.device);
        objectEncoderContext.addObject(EVENTS_DESCRIPTOR, session.events);
        objectEncoderContext.addInt(GENERATOR_TYPE_DESCRIPTOR, session.generatorType);


    }

}
