/*
 * Serializes a CrashReportImpl into an EncoderContext by writing five of its fields under named
 * FieldDescriptor keys. The shared INSTANCE and the five keys are all built once in the static
 * initializer, so encode only casts its two arguments. It then calls add for threads, exception,
 * appExitInfo, signal and binaries, in that order.
 */
package com.raldarel.gallery.photomanager;

import java.io.IOException;

public final class CrashReportEncoder implements GalleryCallback2 {
    public static final CrashReportEncoder INSTANCE;
    public static final FieldDescriptor threadsKey;
    public static final FieldDescriptor exceptionKey;
    public static final FieldDescriptor appExitInfoKey;
    public static final FieldDescriptor signalKey;
    public static final FieldDescriptor binariesKey;

    static {
        INSTANCE = new CrashReportEncoder();
        threadsKey = FieldDescriptor.ofName("threads");
        exceptionKey = FieldDescriptor.ofName("exception");
        appExitInfoKey = FieldDescriptor.ofName("appExitInfo");
        signalKey = FieldDescriptor.ofName("signal");
        binariesKey = FieldDescriptor.ofName("binaries");
    }

    @Override
    public final void encode(Object data, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException if a caller passes any other report or context type.
        CrashReportImpl report = (CrashReportImpl) data;
        EncoderContext context = (EncoderContext) encoderContext;
        context.add(threadsKey, report.threads);
        context.add(exceptionKey, report.exception);
        context.add(appExitInfoKey, report.appExitInfo);
        context.add(signalKey, report.signal);
        context.add(binariesKey, report.binaries);
    }
}
