/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractBase2 {
}
