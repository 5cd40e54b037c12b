/*
 * Writes one ExitInfoData record into an EncoderContext as nine named fields, each under the name
 * given to its FieldDescriptor. The descriptors and the stateless INSTANCE are created once, and
 * encode adds the fields in the order they are declared.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class ProcessInfoEncoder implements GalleryCallback2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PID_KEY = FieldDescriptor.ofName("pid");
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.ofName("processName");
    public static final FieldDescriptor REASON_CODE_KEY = FieldDescriptor.ofName("reasonCode");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.ofName("importance");
    public static final FieldDescriptor PSS_KEY = FieldDescriptor.ofName("pss");
    public static final FieldDescriptor RSS_KEY = FieldDescriptor.ofName("rss");
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.ofName("timestamp");
    public static final FieldDescriptor TRACE_FILE_KEY = FieldDescriptor.ofName("traceFile");
    public static final FieldDescriptor BUILD_ID_MAPPING_KEY = FieldDescriptor.ofName("buildIdMappingForArch");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments must be an ExitInfoData and an EncoderContext; any other type throws
        // ClassCastException here.
        ExitInfoData exitInfo = (ExitInfoData) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addInt(PID_KEY, exitInfo.pid);
        encoderContext.addObject(PROCESS_NAME_KEY, exitInfo.processName);
        encoderContext.addInt(REASON_CODE_KEY, exitInfo.reasonCode);
        encoderContext.addInt(IMPORTANCE_KEY, exitInfo.importance);
        // pss, rss and timestamp are written as longs; the other numbers are written as ints.
        encoderContext.addLong(PSS_KEY, exitInfo.pss);
        encoderContext.addLong(RSS_KEY, exitInfo.rss);
        encoderContext.addLong(TIMESTAMP_KEY, exitInfo.timestamp);
        // traceFile and buildIdMappingForArch go through addObject, and
        // ShowPrivateImageBinding.buildProcessInfo does not require them, so they can be null.
        encoderContext.addObject(TRACE_FILE_KEY, exitInfo.traceFile);
        encoderContext.addObject(BUILD_ID_MAPPING_KEY, exitInfo.buildIdMappingForArch);
    }
}
