package com.raldarel.gallery.photomanager;

/**
 * Walks the ways a load can get its data (here: the disk cache). isCancelled starts the next
 * fetcher and answers whether one was started; cancel stops the running one.
 */
public interface DataFetcherGenerator {
    /**
     * This call starts the next fetcher; it returns true only when one was started.
     */
    boolean isCancelled();

    void cancel();
}
