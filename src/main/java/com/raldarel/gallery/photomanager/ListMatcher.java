/*
 * Single-method predicate that compares two ArrayLists of the same element type.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

public interface ListMatcher<T> {
    boolean matches(ArrayList<T> list1, ArrayList<T> list2);
}
