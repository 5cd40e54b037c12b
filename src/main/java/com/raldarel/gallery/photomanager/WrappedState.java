package com.raldarel.gallery.photomanager;

/** The state a finished job hands on inside a StateHolder2. */
public interface WrappedState {
}
