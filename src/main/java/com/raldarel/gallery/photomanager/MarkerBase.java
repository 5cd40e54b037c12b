/*
 * Abstract base type with no fields or methods.
 */
package com.raldarel.gallery.photomanager;

public abstract class MarkerBase {
}
