package com.raldarel.gallery.photomanager;

/** Type of the context a JsonObjectParser parses in; declares no members. */
public interface ParseContext {
}
