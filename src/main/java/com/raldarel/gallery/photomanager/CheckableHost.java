package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;

/**
 * What an alert dialog's choice list is built from: the inflater for its rows, the cursor columns
 * of the label and the checked flag, and the checked items of an array list.
 */
public class CheckableHost {
    public final LayoutInflater inflater;
    /**
     * Cursor-backed lists use the two column names; array-backed lists use checkedItems.
     */
    public String textColumnName;
    public String checkedColumnName;
    public boolean[] checkedItems;

    public CheckableHost(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
