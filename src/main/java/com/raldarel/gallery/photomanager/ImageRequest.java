package com.raldarel.gallery.photomanager;

/**
 * A Request interface that allows the manager to start, pause, clear, and query the state of
 * requests.
 */
public interface ImageRequest {
    /**
     * Together these let the manager drive a request and read whether it is running, complete,
     * cancelled or failed.
     */
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();

    boolean isFailed();

    /**
     * Determines whether this request is the same as the given request or not.
     */
    boolean isEquivalentTo(ImageRequest request);
}
