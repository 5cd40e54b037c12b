/*
 * Declares no members, so implementing it only tags a type.
 */
package com.raldarel.gallery.photomanager;

public interface EmptyMarker {
}
