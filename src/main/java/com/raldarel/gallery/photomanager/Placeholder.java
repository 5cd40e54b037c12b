/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package com.raldarel.gallery.photomanager;

public interface Placeholder {

}
