package com.raldarel.gallery.photomanager;

/** An operation that is a single element stored under its key. */
public interface OperationElement extends Operation, ChildHandle {
    /**
     * The key this element is stored and looked up under.
     */
    MarkerInterface5 getKey();
}
