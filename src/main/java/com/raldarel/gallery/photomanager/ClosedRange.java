/*
 * Empty interface with no members; implementing it only adds the type.
 */
package com.raldarel.gallery.photomanager;

public interface ClosedRange {}
