package com.raldarel.gallery.photomanager;

/** A transition that shows or hides views, drawing a leaving view in the overlay while it fades. */
public abstract class OverlayVisibility extends Transition {
}
