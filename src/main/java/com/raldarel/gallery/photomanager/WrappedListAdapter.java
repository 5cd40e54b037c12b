package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.widget.Adapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a ListAdapter and can hide one item at headerPosition unless showAll is set.
 */
public final class WrappedListAdapter extends TextSpinnerAdapter {
    public final ListAdapter adapter;

    public WrappedListAdapter(Context context, ListAdapter listAdapter) {
        super(context);
        this.adapter = listAdapter;
    }

    @Override
    public final Object getItemAt(int i) {
        return this.adapter.getItem(i);
    }

    @Override
    public final List getItems() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            arrayList.add(this.adapter.getItem(i));
        }
        return arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        int count = this.adapter.getCount();
        // A single item is never hidden, so a count of 0 or 1 stays as is; otherwise one is subtracted,
        // e.g. 5 becomes 4.
        return (count <= 1 || this.showAll) ? count : count - 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        if (this.showAll) {
            return this.adapter.getItem(i);
        }
        // items at or past the hidden position are shifted by one
        if (i < this.headerPosition || this.adapter.getCount() == 1) {
            return this.adapter.getItem(i);
        }
        return this.adapter.getItem(i + 1);
    }
}
