package androidx.appcompat.widget;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.widget.CursorAdapter;

/** Stand-in for AppCompat SearchView: the platform SearchView plus selection of a suggestion row. */
public class SearchView extends android.widget.SearchView {
    /**
     * AppCompat's SearchView extends LinearLayoutCompat, not the platform SearchView.
     */
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the text of suggestion row position into the query field; false with no suggestions. */
    public boolean onItemSelected(int position) {
        CursorAdapter adapter = getSuggestionsAdapter();
        if (adapter == null) {
            return false;
        }
        Cursor cursor = adapter.getCursor();
        if (cursor != null && cursor.moveToPosition(position)) {
            CharSequence text = adapter.convertToString(cursor);
            if (text != null) {
                setQuery(text, false);
            }
        }
        return true;
    }
}
