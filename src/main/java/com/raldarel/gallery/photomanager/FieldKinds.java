package com.raldarel.gallery.photomanager;

/**
 * The field kinds map entries are declared with.
 */
public final class FieldKinds {
    /**
     * An alias of FieldKind.STRING, the same enum constant.
     */
    public static final FieldKind STRING = FieldKind.STRING;

    private FieldKinds() {
    }
}
