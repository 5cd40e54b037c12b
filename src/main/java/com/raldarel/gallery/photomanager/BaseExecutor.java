package com.raldarel.gallery.photomanager;

/** Base of the task executors that run work on the main thread or in the background. */
public abstract class BaseExecutor {
}
