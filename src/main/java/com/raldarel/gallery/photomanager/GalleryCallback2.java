/*
 * Interface that declares nothing of its own beyond what ObjectEncoder provides.
 */
package com.raldarel.gallery.photomanager;

public interface GalleryCallback2 extends ObjectEncoder {
}
