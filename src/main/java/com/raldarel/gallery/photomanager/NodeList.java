package com.raldarel.gallery.photomanager;

/** Linked list of {@link LinkedEntry} that iterators walk from its head. */
public final class NodeList {
    /**
     * Null when the list is empty.
     */
    public LinkedEntry head;
}
