/*
 * Declares an empty interface with no methods, so it can only serve as a type marker.
 */
package com.raldarel.gallery.photomanager;

public interface ListenerMarker
{
}
