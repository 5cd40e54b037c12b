package com.raldarel.gallery.photomanager;

/** The state of a job that is finishing: waiting for its children before it completes. */
public class FinishingState {
}
