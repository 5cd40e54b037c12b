package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.UUID;

public final class UuidRecord {
    public final UuidKey uuidKey;
    public WorkState state;
    public final ArrayList entries;

    /**
     * Every instance gets a fresh random UUID key, the ENQUEUED state and an empty entry
     * list.
     */
    public UuidRecord() {
        String uuid = UUID.randomUUID().toString();
        NullChecks.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        UuidKey defaultKey = UuidKey.DEFAULT;
        this.uuidKey = UuidKey.fromString(uuid);
        this.state = WorkState.ENQUEUED;
        this.entries = new ArrayList();
    }
}
