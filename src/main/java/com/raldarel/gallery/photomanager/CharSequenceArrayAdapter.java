/*
 * Adapter that shows CharSequence items in the text1 view of the given layout; each row's id
 * equals its position, reported as stable.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class CharSequenceArrayAdapter extends ArrayAdapter<CharSequence> {

    public CharSequenceArrayAdapter(
            Context context,
            int layoutResId,
            CharSequence[] items
    ) {
        super(context, layoutResId, android.R.id.text1, items);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
