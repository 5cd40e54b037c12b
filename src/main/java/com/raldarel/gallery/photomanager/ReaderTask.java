package com.raldarel.gallery.photomanager;

/** Reads the frames of a connection and hands them to it. */
public final class ReaderTask {
    public final MultiplexedConnection connection;
    public final FrameReader reader;

    /**
     * Pairs a connection with the reader of its frames and holds no other state.
     */
    public ReaderTask(MultiplexedConnection connection, FrameReader reader) {
        this.connection = connection;
        this.reader = reader;
    }
}
