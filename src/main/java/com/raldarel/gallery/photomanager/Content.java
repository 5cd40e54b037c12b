/*
 * Joins PathElement and ContentNode into one interface, adding no members.
 */
package com.raldarel.gallery.photomanager;

public interface Content extends PathElement, ContentNode {
}
