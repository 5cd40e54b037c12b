package com.raldarel.gallery.photomanager;

/** A source of values that its holders look up by key; it declares no members of its own. */
public interface MappedSource {
}
