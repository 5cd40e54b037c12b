package com.raldarel.gallery.photomanager;

/**
 * Supplies the outcome source an outcome handler stores.
 */
public interface OutcomeSourceProvider extends OutcomeSource {
}
