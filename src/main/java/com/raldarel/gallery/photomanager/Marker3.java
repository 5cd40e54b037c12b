/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.raldarel.gallery.photomanager;

public interface Marker3 {}
