package com.raldarel.gallery.photomanager;

import java.io.IOException;

/**
 * Writes one ExitInfoData into an EncoderContext. The key names are the field names in the encoded
 * output, so renaming one changes the format.
 */
public final class ProcessInfoEncoder implements GalleryCallback2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey PID_KEY = FieldKey.ofName("pid");
    public static final FieldKey PROCESS_NAME_KEY = FieldKey.ofName("processName");
    public static final FieldKey REASON_CODE_KEY = FieldKey.ofName("reasonCode");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.ofName("importance");
    public static final FieldKey PSS_KEY = FieldKey.ofName("pss");
    public static final FieldKey RSS_KEY = FieldKey.ofName("rss");
    public static final FieldKey TIMESTAMP_KEY = FieldKey.ofName("timestamp");
    public static final FieldKey TRACE_FILE_KEY = FieldKey.ofName("traceFile");
    public static final FieldKey BUILD_ID_MAPPING_KEY = FieldKey.ofName("buildIdMappingForArch");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExitInfoData exitInfo = (ExitInfoData) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        encoderContext.addInt(PID_KEY, exitInfo.pid);
        encoderContext.addObject(PROCESS_NAME_KEY, exitInfo.processName);
        encoderContext.addInt(REASON_CODE_KEY, exitInfo.reasonCode);
        encoderContext.addInt(IMPORTANCE_KEY, exitInfo.importance);
        encoderContext.addLong(PSS_KEY, exitInfo.pss);
        encoderContext.addLong(RSS_KEY, exitInfo.rss);
        encoderContext.addLong(TIMESTAMP_KEY, exitInfo.timestamp);
        encoderContext.addObject(TRACE_FILE_KEY, exitInfo.traceFile);
        encoderContext.addObject(BUILD_ID_MAPPING_KEY, exitInfo.buildIdMappingForArch);
    }
}
