package com.raldarel.gallery.photomanager;

/**
 * Store of outcome events waiting to be sent; the outcome handler keeps it.
 */
public class OutcomeEventsCache {
}
