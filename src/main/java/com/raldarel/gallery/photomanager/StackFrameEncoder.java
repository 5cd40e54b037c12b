/*
 * Writes a stack-frame record into an encoder context as five named fields: pc, symbol, file,
 * offset and importance. The field descriptors are built once as static constants, and one shared
 * encoder is exposed through instance.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class StackFrameEncoder implements ObjectEncoder {
    public static final StackFrameEncoder instance = new StackFrameEncoder();
    public static final FieldDescriptor pcKey = FieldDescriptor.ofName("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.ofName("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.ofName("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.ofName("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.ofName("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FrameRecordImpl frame = (FrameRecordImpl) obj;
        EncoderContext context = (EncoderContext) obj2;
        // pc and offset are written as longs, importance as an int, and symbol and file as
        // objects, in that order.
        context.addLong(pcKey, frame.pc);
        context.addObject(symbolKey, frame.symbol);
        context.addObject(fileKey, frame.file);
        context.addLong(offsetKey, frame.offset);
        context.addInt(importanceKey, frame.importance);
    }
}
