package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. Its selection highlight can be hidden (while touching), and
 * a drawable-state refresh can be pending.
 */
public class ViewWithIcon extends ListView {
    public final boolean hijackFocus;
    public boolean listSelectionHidden;
    public Runnable pendingRefresh;

    public ViewWithIcon(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(Color.TRANSPARENT);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public void drawableStateChanged() {
        if (pendingRefresh == null) {
            super.drawableStateChanged();
        }
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }
}
