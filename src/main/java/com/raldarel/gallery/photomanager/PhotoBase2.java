/*
 * Empty abstract base class with no members or behaviour.
 */
package com.raldarel.gallery.photomanager;

public abstract class PhotoBase2 {}
