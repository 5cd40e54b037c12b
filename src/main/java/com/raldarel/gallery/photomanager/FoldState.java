package com.raldarel.gallery.photomanager;

/** The state carried through a fold that restores thread-bound elements. */
public class FoldState {
}
