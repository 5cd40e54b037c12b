/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package com.raldarel.gallery.photomanager;

public interface MarkerInterface4 {
}
