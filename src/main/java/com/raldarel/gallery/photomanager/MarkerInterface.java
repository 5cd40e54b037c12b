package com.raldarel.gallery.photomanager;

/**
 * Empty interface with no methods; implementing it only tags a type.
 * Declares no members.
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface MarkerInterface {
}
