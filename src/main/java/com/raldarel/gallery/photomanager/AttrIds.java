/*
 * Holds one fixed static table of five integer resource ids.
 */
package com.raldarel.gallery.photomanager;

public abstract class AttrIds {
    public static final int[] styleIds;
    static {
        styleIds = new int[]{2130903094, 2130903099, 2130903467, 2130903478, 2130904178};
    }
}
