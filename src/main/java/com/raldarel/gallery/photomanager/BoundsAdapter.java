package com.raldarel.gallery.photomanager;

/** Reads the bounds of accessibility nodes for ordering them (nodes report their own bounds). */
public final class BoundsAdapter {
}
