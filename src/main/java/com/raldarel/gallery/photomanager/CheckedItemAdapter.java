/*
 * ArrayAdapter for a dialog list that, as each row view is produced, marks the row checked in the
 * list view when dialog.checkedItems flags it.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController.RecycleListView;

public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public final CheckableHost dialog;
    public final RecycleListView listView;

    public CheckedItemAdapter(CheckableHost dialog, Context context, int i, CharSequence[] charSequenceArr, RecycleListView recycleListView) {
        super(context, i, android.R.id.text1, charSequenceArr);
        this.dialog = dialog;
        this.listView = recycleListView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        boolean[] zArr = this.dialog.checkedItems;
        // A null array means nothing is preset. The code only ever checks rows and never unchecks
        // them, and the array needs an entry for every row index.
        if (zArr != null && zArr[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
