package com.raldarel.gallery.photomanager;

/**
 * Empty interface that declares no methods.
 */
public interface Marker
{
}
