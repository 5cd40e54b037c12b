/*
 * Holds one exit record as immutable fields, each set once from the constructor argument of the
 * same name.
 */
package com.raldarel.gallery.photomanager;

/** Why and how a process of the app last exited, as a crash report carries it. */
public final class ExitInfoData {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    /**
     * pss and rss are memory sizes of the process, kept as longs.
     */
    public final long pss;
    public final long rss;
    /**
     * The timestamp is a long whose unit and epoch come from whoever builds the record.
     */
    public final long timestamp;
    public final String traceFile;
    /**
     * buildIdMappingForArch is untyped here, so readers must cast it to whatever the caller
     * stored.
     */
    public final Object buildIdMappingForArch;

    public ExitInfoData(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, Object buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }
}
