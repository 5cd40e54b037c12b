package com.raldarel.gallery.photomanager;

/** What a class-keyed registry (ImageHasher.findByClass) hands out for a data type. */
public interface TypeHandler {
}
