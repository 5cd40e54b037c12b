/*
 * Declares a single method that returns an iterator over the collection's elements.
 */
package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public interface ElementCollection {
    Iterator iterator();
}
