/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractMarker4 {
}
