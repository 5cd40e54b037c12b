/*
 * Collects a session's values in untyped fields, either empty or copied from an existing
 * SessionRecordImpl, and build() checks the required ones and casts each field to its real type to
 * create a SessionRecordImpl.
 */
package com.raldarel.gallery.photomanager;

/**
 * Builder for SessionRecordImpl (split out of ActivityFavouriteBinding, which is the favourites
 * screen's view binding): the fields hold session values until build().
 */
public final class SessionRecordBuilder {
  public Object generator;

  public Object identifier;

  public Object startedAt;

  public Object endedAt;

  public Object crashed;

  public Object app;

  public Object user;

  public Object os;

  public Object device;

  public Object events;

  public Object generatorType;

  public SessionRecordBuilder() {
  }

  public SessionRecordBuilder(SessionRecord session) {
      // Only a SessionRecordImpl can be copied; any other SessionRecord subclass makes this cast
      // throw ClassCastException.
      SessionRecordImpl f = (SessionRecordImpl) session;
      this.generator = f.generator;
      this.identifier = f.identifier;
      this.startedAt = f.startedAt;
      this.endedAt = f.endedAt;
      this.crashed = f.crashed;
      this.app = f.app;
      this.user = f.user;
      this.os = f.os;
      this.device = f.device;
      this.events = f.events;
      this.generatorType = f.generatorType;

  }

  public SessionRecordBuilder(SessionRecord session, int i) {
    this(session);
  }

  /**
   * Each field must hold its expected type or be null, because a wrong type makes these casts
   * throw ClassCastException; endedAt, user, os, device and events may stay null.
   */
  public final SessionRecordImpl build() {
    // Every missing name is added to this string, so with generator and crashed unset the message
    // reads "Missing required properties: generator crashed".
    String missingProperties = "";
    if ((String) this.generator == null) {
      missingProperties += " generator";
    }
    if ((String) this.identifier == null) {
      missingProperties += " identifier";
    }
    if ((Long) this.startedAt == null) {
      missingProperties += " startedAt";
    }
    if ((Boolean) this.crashed == null) {
      missingProperties += " crashed";
    }

    if ((AbstractMarker2) this.app == null) {
      missingProperties += " app";
    }
    if ((Integer) this.generatorType == null) {
      missingProperties += " generatorType";
    }
    if (!missingProperties.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missingProperties);
    }

      // The checks above keep startedAt, crashed and generatorType non-null, so unboxing them into
      // the constructor's long, boolean and int cannot throw.
      return new SessionRecordImpl((String) this.generator, (String) this.identifier, (Long) this.startedAt, (Long) this.endedAt, (Boolean) this.crashed, (AbstractMarker2) this.app, (BaseModel) this.user, (PhotoBase2) this.os, (AbstractBaseModel) this.device, (java.util.List) this.events, (Integer) this.generatorType);

  }
}
