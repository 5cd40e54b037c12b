/*
 * Connects a search suggestion adapter to Android's Filter. performFiltering queries a cursor for
 * the typed text on the filter's worker thread, and publishResults hands that cursor to the
 * adapter on the UI thread. The results are an empty set whenever no cursor comes back.
 */
package com.raldarel.gallery.photomanager;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter {

    /**
     * Must be an object that is both a SearchCursorAdapter and a CursorSource, since the methods
     * cast it to each of those.
     */
    public final EmptyMarker3 adapter;

    public CursorFilter(EmptyMarker3 cursorAdapter) {
        this.adapter = cursorAdapter;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        return ((SearchCursorAdapter) adapter).convertToString(cursor);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        SearchCursorAdapter searchCursorAdapter = (SearchCursorAdapter) adapter;
        String query;
        // A null constraint is queried as the empty string.
        if (constraint == null) {
            query = "";
        } else {
            searchCursorAdapter.getClass();
            query = constraint.toString();
        }
        Cursor cursor = null;
        // Only query while the anchor view is actually shown
        if (searchCursorAdapter.anchorView.getVisibility() == View.VISIBLE && searchCursorAdapter.anchorView.getWindowVisibility() == View.VISIBLE) {
            // A RuntimeException from the query is caught, which leaves cursor null so the results
            // report a count of 0.
            try {
                Cursor queried = searchCursorAdapter.queryCursor(searchCursorAdapter.context, query);
                if (queried != null) {
                    queried.getCount();
                    cursor = queried;
                } else {
                    cursor = queried;
                }
            } catch (RuntimeException e) {
            }
        }
        FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence constraint, FilterResults results) {
        EmptyMarker3 client = adapter;
        Cursor cursor = ((CursorSource) client).cursor;
        Object obj = results.values;
        // The cursor is swapped only when there is a new one that differs from the current one, so
        // publishing the same cursor again does nothing.
        if (obj != null && obj != cursor) {
            ((SearchCursorAdapter) client).changeCursor((Cursor) obj);
        }
    }
}
