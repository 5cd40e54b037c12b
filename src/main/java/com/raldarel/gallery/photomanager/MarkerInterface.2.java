package com.raldarel.gallery.photomanager;

/**
 * Declares no members.
 */
public interface MarkerInterface {
}
