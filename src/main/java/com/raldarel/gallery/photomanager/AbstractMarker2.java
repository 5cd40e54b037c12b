/*
 * Empty abstract class with no members; it can only be subclassed, never instantiated directly.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractMarker2 {
}
