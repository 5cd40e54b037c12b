package com.raldarel.gallery.photomanager;

/**
 * Both fields start null and are set directly by callers.
 */
public final class EntryHolder {
    public Object value;
    public Reference target;

    public EntryHolder() {
    }
}
