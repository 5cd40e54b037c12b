package com.raldarel.gallery.photomanager;

/** A job that finishes with a result value. */
public interface DeferredJob {
}
