/*
 * Declares one operation that merges two untyped values into one result.
 */
package com.raldarel.gallery.photomanager;

public interface Combiner {

    Object combine(Object first, Object second);
}
