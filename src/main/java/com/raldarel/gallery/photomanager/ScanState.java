/*
 * Mutable scan state; only the buffer bounds and the item list are set by the constructor, and the
 * other fields keep Java defaults of 0, false and null.
 */
package com.raldarel.gallery.photomanager;

import java.util.ArrayList;

public final class ScanState {
    public int[] buffer;
    public int bitOffset;
    public boolean finished;
    public int bufferStart;
    public int bufferEnd;
    public int limit;
    public int capacity;
    public LayoutConfig table;
    public int width;
    public int count;
    public final ArrayList items;

    public ScanState() {
        this.buffer = null;
        this.bufferStart = 0;
        this.bufferEnd = 0;
        this.items = new ArrayList();
    }
}
