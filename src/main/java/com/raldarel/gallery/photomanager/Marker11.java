/*
 * An empty interface: it declares no members, only a type.
 */
package com.raldarel.gallery.photomanager;

public interface Marker11 {
}
