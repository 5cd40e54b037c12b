package com.raldarel.gallery.photomanager;

/** Token handed along with a fragment's exit animation, to its completion callback. */
public final class TransitionSignal {
}
