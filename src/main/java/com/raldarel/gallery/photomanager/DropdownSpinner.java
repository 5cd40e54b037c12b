package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * Spinner whose drop-down popup sizes itself from the spinner: its width setting (-2 wrap the
 * items, -1 match the spinner, else pixels) and the popup background's padding.
 */
public class DropdownSpinner extends Spinner {
    public final Rect spinnerTempRect = new Rect();
    /**
     * The popup starts out sized to wrap its items.
     */
    public int spinnerDropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width of the widest of the first items (up to 15 from the selection), plus the background's padding. */
    public int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        // A null adapter gives 0, without the background padding.
        if (adapter == null) {
            return 0;
        }
        // UNSPECIFIED lets each item report its natural width, not one capped by the spinner's
        // size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        // With no selection the position is -1, so the window starts at item 0.
        int start = Math.max(0, getSelectedItemPosition());
        int end = Math.min(adapter.getCount(), start + 15);
        // Near the end of the list the window slides back so that it still holds 15 items. With 20
        // items and selection 12, end is 20 and start is 12 − (15 − 8) = 5, so items 5 to 19 are
        // measured.
        start = Math.max(0, start - (15 - (end - start)));
        int width = 0;
        View itemView = null;
        int itemType = 0;
        for (int i = start; i < end; i++) {
            int type = adapter.getItemViewType(i);
            // A view is reused only between items of one view type; a change of type makes the
            // adapter inflate a fresh one.
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            // Items that come back without layout params get wrap-content ones, so measure has
            // params to read.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthSpec, heightSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(spinnerTempRect);
            // The background's padding is added so the widest item is not clipped inside the
            // popup.
            width += spinnerTempRect.left + spinnerTempRect.right;
        }
        return width;
    }
}
