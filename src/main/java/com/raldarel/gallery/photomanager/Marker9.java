package com.raldarel.gallery.photomanager;

/**
 * Has no members; it only tags the types that implement it.
 */
public interface Marker9 {
}
