/*
 * Empty marker interface that declares no methods.
 */
package com.raldarel.gallery.photomanager;

public interface Anchor {

}
