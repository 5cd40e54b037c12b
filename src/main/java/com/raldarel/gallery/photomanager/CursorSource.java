/*
 * Base adapter that shows the rows of a Cursor: subclasses create row views in newView and fill
 * them in bindView. Every cursor change goes through swapCursor, and the constructor uses it too.
 * It moves the content and data-set observers from the old cursor to the new one, sets dataValid
 * and notifies attached views. changeCursor wraps it and closes the replaced cursor, while
 * swapCursor hands the old cursor back unclosed. Filtering uses a CursorFilter that is created on
 * first request and then reused.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

/**
 * Adapter over a Cursor's rows: rows are views made by newView and filled by bindView; the
 * adapter follows the cursor's content and data-set changes and filters through a CursorFilter.
 */
public abstract class CursorSource extends BaseAdapter implements Filterable, EmptyMarker3 {
    public final Context context;
    public Cursor cursor;
    /**
     * False while no cursor is set, and then getCount, getItem and getItemId answer 0 or null.
     */
    public boolean dataValid;
    public boolean autoRequery = true;
    public final CursorChangeObserver changeObserver = new CursorChangeObserver(this);
    public final DataSetChangeObserver dataSetObserver = new DataSetChangeObserver(this, 1);
    public CursorFilter filter;

    public CursorSource(Context context, Cursor cursor) {
        this.context = context;
        swapCursor(cursor);
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Context context, Cursor cursor);

    @Override
    public int getCount() {
        return dataValid && cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (dataValid && cursor != null) {
            cursor.moveToPosition(position);
            return cursor;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            // Every row must have an _id column, because getColumnIndexOrThrow throws when it is
            // missing.
            return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike the other getters this throws instead of returning empty: dataValid is false
        // whenever no cursor is set, so IllegalStateException is thrown then.
        if (!dataValid || !cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        View view = convertView != null ? convertView : newView(context, cursor, parent);
        bindView(view, context, cursor);
        return view;
    }

    /** Replaces the cursor and closes the old one. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = swapCursor(newCursor);
        if (old != null) {
            old.close();
        }
    }

    /** Replaces the cursor and returns the old one, unclosed. */
    public Cursor swapCursor(Cursor newCursor) {
        // Passing the current cursor again changes nothing and returns null, so changeCursor never
        // closes a cursor that is still in use.
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        if (old != null) {
            old.unregisterContentObserver(changeObserver);
            old.unregisterDataSetObserver(dataSetObserver);
        }
        cursor = newCursor;
        if (newCursor != null) {
            newCursor.registerContentObserver(changeObserver);
            newCursor.registerDataSetObserver(dataSetObserver);
            dataValid = true;
            notifyDataSetChanged();
        } else {
            dataValid = false;
            notifyDataSetInvalidated();
        }
        return old;
    }

    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CursorFilter(this);
        }
        return filter;
    }
}
