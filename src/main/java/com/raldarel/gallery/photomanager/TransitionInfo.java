package com.raldarel.gallery.photomanager;

/** The transition a fragment's view takes part in while its animation runs. */
public final class TransitionInfo {
}
