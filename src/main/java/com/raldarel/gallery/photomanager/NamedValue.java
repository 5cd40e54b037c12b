/*
 * Immutable name and value pair; the name must not be null, while the value may be.
 */
package com.raldarel.gallery.photomanager;

public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String str, String str2) {
        NullChecks.checkNotNullParameter(str, "name");
        this.name = str;
        this.value = str2;
    }
}
