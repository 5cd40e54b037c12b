package com.raldarel.gallery.photomanager;

/** The bounds of a view that a bounds transition moves. */
public final class ViewBounds {
}
