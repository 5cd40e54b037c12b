package com.raldarel.gallery.photomanager;

/** Type of a component; declares no members. */
public interface Component {
}
