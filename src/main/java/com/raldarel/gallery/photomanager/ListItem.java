package com.raldarel.gallery.photomanager;

/** Type of an item of a list; declares no members. */
public interface ListItem {
}
