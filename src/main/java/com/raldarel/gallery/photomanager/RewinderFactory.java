package com.raldarel.gallery.photomanager;

/**
 * Makes rewinders (Resources whose acquire returns the data from its start again) for one data
 * class.
 */
public interface RewinderFactory {
    /**
     * The class of data that createRewinder is meant to wrap.
     */
    Class getDataClass();

    Resource createRewinder(Object data);
}
