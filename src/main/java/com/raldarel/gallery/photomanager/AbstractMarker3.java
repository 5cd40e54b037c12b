/*
 * Declares an empty abstract class that has no members or behavior.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractMarker3
{
}
