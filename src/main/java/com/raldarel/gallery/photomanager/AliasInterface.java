/*
 * Declares no members of its own; it only extends Continuation2.
 */
package com.raldarel.gallery.photomanager;

public interface AliasInterface extends Continuation2 {
}
