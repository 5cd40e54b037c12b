/*
 * Encodes a MessagingEventWrapper by writing its event as one field named messagingClientEvent,
 * tagged 1.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class MessagingEventEncoder implements ObjectEncoder {
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    static {
        // The descriptor is built once in this static block and shared by every encode call.
        BinMenuHandler builder = FieldDescriptor.builder("messagingClientEvent");
        TagBuilder tagBuilder = TagBuilder.create();
        tagBuilder.tag = 1;
        DESCRIPTOR = FieldSpecs.withTag(tagBuilder, builder);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessagingEventWrapper wrapper = (MessagingEventWrapper) value;
        ((EncoderContext) context).add(DESCRIPTOR, wrapper.event);
    }
}
