/*
 * Abstract class with no members that only serves as a common supertype.
 */
package com.raldarel.gallery.photomanager;

public abstract class PlaceholderBase {
}
