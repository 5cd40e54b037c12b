/*
 * Empty interface declaring no methods, usable only as a type.
 */
package com.raldarel.gallery.photomanager;

public interface MarkerInterface5 {
}
