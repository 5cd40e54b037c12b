/*
 * Mutable holder pairing an arbitrary value with a reference object.
 */
package com.raldarel.gallery.photomanager;

import java.lang.ref.Reference;

public final class EntryHolder {
    public Object value;
    public Reference target;

    public EntryHolder() {
    }
}
