/*
 * An empty interface that declares no methods or constants.
 */
package com.raldarel.gallery.photomanager;

public interface Marker5 {

}
