package com.raldarel.gallery.photomanager;

/** Target of the dispatch that DispatchTask2 kind 3 makes. */
public interface DispatchTarget {
}
