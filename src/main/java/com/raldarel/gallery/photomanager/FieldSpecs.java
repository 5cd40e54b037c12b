package com.raldarel.gallery.photomanager;

import java.util.Collections;

/**
 * Builds field descriptors.
 */
public final class FieldSpecs {
    private FieldSpecs() {
    }

    /**
     * The descriptor of the builder's field (a FieldDescriptor.builder: kind 14, the field name in
     * first), with its tag as its one property.
     */
    public static FieldDescriptor withTag(TagBuilder tag, BinMenuHandler builder) {
        // builder.first must be a String, or a ClassCastException is thrown; the tag is the only
        // property.
        return new FieldDescriptor((String) builder.first, Collections.singletonMap(TagBuilder.class, tag.tag));
    }
}
