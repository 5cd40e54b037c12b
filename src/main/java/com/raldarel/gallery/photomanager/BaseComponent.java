package com.raldarel.gallery.photomanager;

/** Common base of the static helper holders; declares no members. */
public abstract class BaseComponent {
}
