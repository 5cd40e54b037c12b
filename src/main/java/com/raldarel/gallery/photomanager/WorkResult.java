package com.raldarel.gallery.photomanager;

/** The result a worker finishes with. */
public abstract class WorkResult {
}
