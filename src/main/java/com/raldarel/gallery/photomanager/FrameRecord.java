package com.raldarel.gallery.photomanager;

import java.util.List;

/**
 * An exception in a crash report: its type, reason, stack frames (FrameRecordImpl), the exception
 * that caused it (or null) and how many causes were left out.
 */
public final class FrameRecord {
    public final String type;
    public final String reason;
    public final List frames;
    /**
     * Null ends the cause chain.
     */
    public final FrameRecord causedBy;
    /**
     * Zero when no cause was left out.
     */
    public final int overflowCount;

    public FrameRecord(String type, String reason, List frames, FrameRecord causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
