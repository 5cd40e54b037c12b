/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.raldarel.gallery.photomanager;

public interface PlainMarker {
}
