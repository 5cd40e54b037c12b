package com.raldarel.gallery.photomanager;

import java.util.Collections;

/**
 * Builds field descriptors.
 */
public final class FieldSpecs {
    private FieldSpecs() {
    }

    /** The descriptor of the builder's field, with its tag as its one property. */
    public static FieldDescriptor withTag(TagBuilder tag, FieldSpecBuilder builder) {
        return new FieldDescriptor(builder.name, Collections.singletonMap(TagBuilder.class, tag.tag));
    }
}
