/*
 * Marker interface that adds no members to Checkable.
 */
package com.raldarel.gallery.photomanager;

public interface ItemSource extends Checkable
{
}
