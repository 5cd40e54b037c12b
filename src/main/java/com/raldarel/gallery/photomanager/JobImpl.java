package com.raldarel.gallery.photomanager;

/**
 * A job's state holder: an IncompleteState while it runs, then its result (a ResultBase when it
 * failed).
 */
public class JobImpl implements DeferredJob {
    /**
     * volatile, so a state set on one thread is seen by readers on other threads.
     */
    public volatile Object state;

    public Object getStateObject() {
        return this.state;
    }
}
