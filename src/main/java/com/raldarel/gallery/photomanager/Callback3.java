/*
 * Empty interface with no members, usable only as a type.
 */
package com.raldarel.gallery.photomanager;

public interface Callback3 {
}
