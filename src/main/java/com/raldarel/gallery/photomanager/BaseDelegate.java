package com.raldarel.gallery.photomanager;

/**
 * Declares an abstract subclass of ViewFinder that adds no members.
 */
public abstract class BaseDelegate extends ViewFinder {
}
