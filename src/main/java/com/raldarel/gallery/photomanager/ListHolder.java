package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One duplicate group of the results list (item_duplicategrp): its "Set : N" title, the box that
 * marks the whole group and the grid of its photos.
 */
public final class ListHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final CheckBox checkBox;
    public final AbsListView recyclerView;

    public ListHolder(View view) {
        super(view);
        // These ids must exist in item_duplicategrp; otherwise findViewById leaves the field null.
        this.titleText = view.findViewById(R.id.txtSetTitle);
        this.checkBox = view.findViewById(R.id.cbSetSelect);
        // This grid of the group's photos is an AbsListView, so it takes a ListAdapter.
        this.recyclerView = view.findViewById(R.id.gvSetImages);
    }
}
