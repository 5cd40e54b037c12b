package com.raldarel.gallery.photomanager;

/**
 * Tells whether a performance metric is complete enough to be sent.
 */
public abstract class MetricValidator {
    public abstract boolean isValid();
}
