package com.raldarel.gallery.photomanager;

/** The context the tasks of one thread run in; CallerThreadHolder keeps one per thread. */
public abstract class CallerContext {
}
