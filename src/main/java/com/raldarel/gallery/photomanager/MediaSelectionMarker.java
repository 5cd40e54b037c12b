/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.raldarel.gallery.photomanager;

public interface MediaSelectionMarker {
}
