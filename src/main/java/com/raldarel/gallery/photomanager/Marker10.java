/*
 * Empty marker interface; implementing it adds a type and no methods.
 */
package com.raldarel.gallery.photomanager;

public interface Marker10 {

}
