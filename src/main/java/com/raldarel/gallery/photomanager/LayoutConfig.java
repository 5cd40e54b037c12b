/*
 * Holds mutable layout settings as public fields: two booleans, three sizes, an index, four flag
 * words and a column-width array.
 */
package com.raldarel.gallery.photomanager;

public final class LayoutConfig {
    public boolean enabledA;
    public boolean enabledB;
    public int sizeA;
    public int sizeB;
    public int sizeC;
    public int index;
    public int flagsA;
    public int flagsB;
    public int flagsC;
    public int flagsD;
    public int[] columnWidths;
}
