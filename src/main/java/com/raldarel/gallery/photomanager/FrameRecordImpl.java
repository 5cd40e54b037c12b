/*
 * Holds one stack frame of a crash report as values fixed by the constructor: program counter,
 * symbol, file, offset and an importance number.
 */
package com.raldarel.gallery.photomanager;

/** One stack frame of a crash report. */
public final class FrameRecordImpl {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameRecordImpl(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
