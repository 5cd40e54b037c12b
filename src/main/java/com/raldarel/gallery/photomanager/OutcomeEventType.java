package com.raldarel.gallery.photomanager;

/**
 * Marks the kind of an outcome event as handed to an outcome handler.
 */
public interface OutcomeEventType {
}
