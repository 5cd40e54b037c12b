package com.raldarel.gallery.photomanager;

/** Type of an object that measures text; declares no members. */
public interface TextMeasurable {
}
