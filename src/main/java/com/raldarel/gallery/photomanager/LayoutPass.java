package com.raldarel.gallery.photomanager;

/** Something that a resolved node notifies (a run or a node of the constraint engine). */
public interface LayoutPass {
}
