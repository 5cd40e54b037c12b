package com.raldarel.gallery.photomanager;

/**
 * Predicate over a primitive float, which avoids boxing.
 */
public interface FloatFilter {
  // Checks the given float value
  boolean test(float value);
}
