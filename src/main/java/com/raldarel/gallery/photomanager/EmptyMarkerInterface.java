/*
 * Declares no methods, so implementing it only adds a type.
 */
package com.raldarel.gallery.photomanager;

public interface EmptyMarkerInterface {
}
