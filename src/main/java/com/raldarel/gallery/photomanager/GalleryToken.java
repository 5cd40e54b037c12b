/*
 * An empty interface; implementing types gain no methods from it.
 */
package com.raldarel.gallery.photomanager;

public interface GalleryToken {

}
