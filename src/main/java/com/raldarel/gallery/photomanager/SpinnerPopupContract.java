package com.raldarel.gallery.photomanager;

import android.widget.ListAdapter;

/** The popup a drop-down spinner shows its items in. */
public interface SpinnerPopupContract {
    /**
     * Shows the popup, laying out its text with the given direction and alignment.
     */
    void showWithOffsets(int textDirection, int textAlignment);

    void setPromptText(CharSequence text);

    void setHorizontalOffset(int offset);

    CharSequence getPromptText();

    void setAdapter(ListAdapter adapter);
}
