package com.raldarel.gallery.photomanager;

/**
 * Where an outcome handler sends its outcome events.
 */
public interface OutcomeSource {
}
