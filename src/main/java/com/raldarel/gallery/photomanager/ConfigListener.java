package com.raldarel.gallery.photomanager;

/** Callbacks of a database helper configuration (create, upgrade, open). */
public interface ConfigListener {
}
