/*
 * Binds cursor rows to checkable text items in an alert dialog list, reading the label and a
 * checked flag from columns whose names the host supplies.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController;

public final class CheckableCursorAdapter extends CursorAdapter {

    public final CheckableHost host;
    public final AlertController.RecycleListView listView;
    public final ScrollVisibilityHelper itemLayout;

    public final int textColumn;
    public final int checkedColumn;

    public CheckableCursorAdapter(
            CheckableHost host,
            Context context,
            Cursor cursor,
            AlertController.RecycleListView listView,
            ScrollVisibilityHelper itemLayout
    ) {
        // Passing false turns off automatic requery when the cursor's content changes.
        super(context, cursor, false);

        this.host = host;
        this.listView = listView;
        this.itemLayout = itemLayout;

        Cursor c = getCursor();

        // Column indexes are resolved once. A missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException here, not at bind time.
        this.textColumn = c.getColumnIndexOrThrow(host.textColumnName);
        this.checkedColumn = c.getColumnIndexOrThrow(host.checkedColumnName);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CheckedTextView checkedTextView = view.findViewById(android.R.id.text1);
        checkedTextView.setText(
                cursor.getString(textColumn)
        );

        int position = cursor.getPosition();
        // Only a stored 1 counts as checked; 0 or any other value clears the item.
        boolean checked = cursor.getInt(checkedColumn) == 1;

        // Check state is kept on the list view, keyed by the cursor's row position.
        listView.setItemChecked(position, checked);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Rows are inflated with the host's inflater, using the layout id held by itemLayout.
        return host.inflater.inflate(itemLayout.layoutResId, parent, false);
    }
}
