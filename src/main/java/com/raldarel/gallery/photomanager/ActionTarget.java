package com.raldarel.gallery.photomanager;

/** The in-app message a confirmed prompt action belongs to. */
public interface ActionTarget {
}
