/*
 * Holds one session's values in final fields; the constructor stores each argument as given, with
 * no checks, so required values are enforced only by the builder.
 */
package com.raldarel.gallery.photomanager;

/** The values of a crash-report session; endedAt, user, os, device and events are optional. */
public final class SessionRecordImpl extends SessionRecord {
    public final String generator;
    public final String identifier;
    /**
     * This is a primitive, so every instance has a start time; endedAt stays boxed so that it can
     * be null.
     */
    public final long startedAt;
    public final Long endedAt;
    public final boolean crashed;
    public final AbstractMarker2 app;
    public final BaseModel user;
    public final PhotoBase2 os;
    public final AbstractBaseModel device;
    /**
     * The builder passes a List here, although the field is typed Object.
     */
    public final Object events;
    public final int generatorType;

    public SessionRecordImpl(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, AbstractMarker2 app, BaseModel user, PhotoBase2 os, AbstractBaseModel device, Object events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }
}
