package com.raldarel.gallery.photomanager;

/** A dispatcher that runs work on the main thread. */
public abstract class MainDispatcherBase extends CoroutineDispatcher {
}
