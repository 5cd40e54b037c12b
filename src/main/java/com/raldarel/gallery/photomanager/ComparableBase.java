package com.raldarel.gallery.photomanager;

/**
 * Declares an abstract class implementing raw Comparable, leaving compareTo to subclasses.
 */
public abstract class ComparableBase implements Comparable {}
