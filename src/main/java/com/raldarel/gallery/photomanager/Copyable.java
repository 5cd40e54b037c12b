/*
 * Marker interface that extends Cloneable and adds no methods.
 */
package com.raldarel.gallery.photomanager;

public interface Copyable extends Cloneable {

}
