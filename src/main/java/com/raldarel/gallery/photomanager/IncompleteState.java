package com.raldarel.gallery.photomanager;

/** State of a job that has not completed yet. */
public interface IncompleteState {
}
