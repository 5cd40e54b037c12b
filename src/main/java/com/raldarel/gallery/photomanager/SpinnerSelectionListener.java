/*
 * Item selection handler whose behaviour is chosen by an action code. For action 0, a real
 * selection makes the PopupMenuController's drop-down list show its selection again. Any other
 * action passes the selected position to SearchView.onItemSelected. Clearing the selection does
 * nothing.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

/**
 * Action 0 casts target to PopupMenuController, and any other value casts it to SearchView. A mismatched
 * target throws ClassCastException.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final Object target;

    public SpinnerSelectionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.action;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // A position of -1 means no valid item (AdapterView.INVALID_POSITION), so the
                // drop-down is left unchanged.
                if (i != -1) {
                    ViewWithIcon dropDownList = ((PopupMenuController) obj).dropDownList;
                    // The controller may have no drop-down list at this point; then there is
                    // nothing to update.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) obj).onItemSelected(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
