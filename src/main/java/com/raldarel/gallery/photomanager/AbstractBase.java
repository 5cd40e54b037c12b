/*
 * Empty abstract class with no fields or methods for subclasses to inherit.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractBase {
}
