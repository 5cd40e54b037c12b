package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes a stack frame's pc, symbol, file, offset and importance under those keys.
 */
public final class StackFrameEncoder implements ValueEncoder {
    public static final StackFrameEncoder instance = new StackFrameEncoder();
    public static final FieldKey pcKey = FieldKey.of("pc");
    public static final FieldKey symbolKey = FieldKey.of("symbol");
    public static final FieldKey fileKey = FieldKey.of("file");
    public static final FieldKey offsetKey = FieldKey.of("offset");
    public static final FieldKey importanceKey = FieldKey.of("importance");

    /**
     * Both arguments are cast to the frame and context types and fail on anything else.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FrameRecord frame = (FrameRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.addLong(pcKey, ((FrameRecordImpl) frame).pc);
        context.addObject(symbolKey, ((FrameRecordImpl) frame).symbol);
        context.addObject(fileKey, ((FrameRecordImpl) frame).file);
        context.addLong(offsetKey, ((FrameRecordImpl) frame).offset);
        context.addInt(importanceKey, ((FrameRecordImpl) frame).importance);
    }
}
