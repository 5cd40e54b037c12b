package com.raldarel.gallery.photomanager;

import java.util.UUID;

/** A unit of work's UUID. */
public final class UuidKey {
    /** The all-zero id. */
    public static final UuidKey DEFAULT = new UuidKey(new UUID(0L, 0L));

    public final UUID uuid;

    public UuidKey(UUID uuid) {
        this.uuid = uuid;
    }

    public static UuidKey fromString(String value) {
        return new UuidKey(UUID.fromString(value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UuidKey && this.uuid.equals(((UuidKey) other).uuid);
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return this.uuid.toString();
    }
}
