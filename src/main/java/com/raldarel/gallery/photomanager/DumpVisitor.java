package com.raldarel.gallery.photomanager;

/**
 * Appends the length of each queue element, comma separated, to a queue file's description.
 */
public final class DumpVisitor implements FrameWriter {
    public final QueueFile queueFile;
    public final StringBuilder builder;
    /**
     * Never reset, so each dump needs a new visitor.
     */
    private boolean first = true;

    public DumpVisitor(QueueFile queueFile, StringBuilder builder) {
        this.queueFile = queueFile;
        this.builder = builder;
    }

    @Override
    public void writeChunk(FrameBuffer fb, int length) {
        // The separator goes only between lengths, giving e.g. "12, 7, 30".
        if (first) {
            first = false;
        } else {
            builder.append(", ");
        }
        builder.append(length);
    }
}
