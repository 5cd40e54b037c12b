/*
 * Abstract class with no members; it is usable only through subclasses.
 */
package com.raldarel.gallery.photomanager;

public abstract class EmptyBase {}
