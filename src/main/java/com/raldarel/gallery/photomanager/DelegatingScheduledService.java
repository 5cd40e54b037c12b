package com.raldarel.gallery.photomanager;

/**
 * R8-merged holder of one object; the kind picks the role. Kind 10: the database a
 * DatabaseOpenHelper has opened, null until then.
 */
public final class DelegatingScheduledService {
    /**
     * Not final because for kind 10 it stays null until the database is opened.
     */
    public Object value;
    public final int kind;

    public DelegatingScheduledService(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
