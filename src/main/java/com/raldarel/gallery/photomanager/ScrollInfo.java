/*
 * Holds a RecyclerView with its scroll flag, visible range and offset.
 */
package com.raldarel.gallery.photomanager;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollInfo {

    public RecyclerView recyclerView;
    public boolean hasScrolled;
    public int firstVisible;
    public int lastVisible;
    public int offset;
}
