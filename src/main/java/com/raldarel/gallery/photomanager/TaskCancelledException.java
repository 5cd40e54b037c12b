package com.raldarel.gallery.photomanager;

/**
 * Thrown inside LoadAndDisplayImageTask when its view was collected or reused, or its thread
 * interrupted, so the task stops.
 */
public final class TaskCancelledException extends Exception {
}
