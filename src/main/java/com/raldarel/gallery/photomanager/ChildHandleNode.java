package com.raldarel.gallery.photomanager;

/** Handle of a child job attached to its parent; the parent's children form a chain. */
public class ChildHandleNode {
    /** The next child handle of the same parent, or null after the last. */
    public ChildHandleNode next;
}
