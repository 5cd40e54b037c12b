package com.raldarel.gallery.photomanager;

/** Type of what a JsonObjectParser builds from a JSON object; declares no members. */
public interface ParsedEntity {
}
