/*
 * Provides one shared MapEntryCodec built from the string field kind twice and an empty string.
 */
package com.raldarel.gallery.photomanager;

public abstract class DefaultSettings2 {
    public static final MapEntryCodec EMPTY;

    static {
        FieldKind kind = FieldKinds.STRING;
        EMPTY = new MapEntryCodec(kind, kind, "");
    }
}
