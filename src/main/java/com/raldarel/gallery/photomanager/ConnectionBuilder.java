package com.raldarel.gallery.photomanager;

import java.net.Socket;

/** What a multiplexed connection is made from: its socket with source and sink, and its settings. */
public final class ConnectionBuilder {
    public boolean clientSide;
    public TaskRunner taskRunner;
    public Socket socket;
    public String connectionName;
    public BufferedDataSource source;
    public ByteSink sink;
    public StreamListener listener;
    /** Told of pushed streams. */
    public PushListener streamHandler;
    /**
     * Milliseconds between pings on the connection.
     */
    public int pingIntervalMillis;
}
