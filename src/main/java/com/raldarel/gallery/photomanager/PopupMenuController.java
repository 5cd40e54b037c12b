/*
 * Shows a list adapter in a PopupWindow hung below an anchor view. The list view is built lazily
 * by show, which also applies width, height, outside touch and focus from modal. dismiss tears the
 * list down and cancels any posted dropdownRunnable, so the next show builds a fresh list.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window below an anchor view: keeps the adapter, builds the drop-down
 * list on first show and places the popup at the drop-down position and width.
 */
public class PopupMenuController {
    public final Context context;
    public final PopupWindow popupWindow;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread that owns the popup.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Re-shows the popup when the list has more items than it shows. */
    public final DropdownRunnable dropdownRunnable = new DropdownRunnable(this, 0);
    /** Posted when the list is touched, to let it grow to its items. */
    public final Runnable dismissRunnable = dropdownRunnable;
    public View anchorView;
    public boolean modal;
    public AdapterView.OnItemClickListener itemClickListener;
    /**
     * Null until the first show and again after dismiss; setAdapter forwards the adapter only
     * while this exists, and show otherwise applies listAdapter when it builds the list.
     */
    public ViewWithIcon dropDownList;
    public ListAdapter listAdapter;
    public int maxVisibleItems = Integer.MAX_VALUE;
    /**
     * Applied on every show, both to setWidth and to update; it defaults to WRAP_CONTENT.
     */
    public int dropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Horizontal offset from the anchor; the vertical offset is always 0, so the popup sits right
     * under the anchor.
     */
    public int dropDownHorizontalPosition;

    public PopupMenuController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new StyledPopupWindow(context, attrs, defStyleAttr, defStyleRes);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setTouchInterceptor(new PopupTouchListener(this));
    }

    public void setAdapter(ListAdapter adapter) {
        listAdapter = adapter;
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    public Drawable getBackground() {
        return popupWindow.getBackground();
    }

    public void setDropDownWidth(int width) {
        dropDownWidth = width;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (dropDownList == null) {
            dropDownList = new ViewWithIcon(context, !modal);
            dropDownList.setAdapter(listAdapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            dropDownList.setFocusable(true);
            dropDownList.setFocusableInTouchMode(true);
            dropDownList.setOnScrollListener(new PopupScrollListener(this));
            popupWindow.setContentView(dropDownList);
        }
        popupWindow.setWidth(dropDownWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-modal popup takes touches outside it, while a modal one is made focusable below.
        popupWindow.setOutsideTouchable(!modal);
        if (popupWindow.isShowing()) {
            // When the popup is already up, it is only moved and resized; a height of -1 tells
            // update to keep the current height.
            popupWindow.update(anchorView, dropDownHorizontalPosition, 0, dropDownWidth, -1);
        } else {
            // Focusability is set before showAsDropDown, because on a window that is already
            // showing a change only takes effect at its next show or update.
            popupWindow.setFocusable(modal);
            popupWindow.showAsDropDown(anchorView, dropDownHorizontalPosition, 0);
            // Starts the freshly shown list with no row selected.
            dropDownList.setSelection(AdapterView.INVALID_POSITION);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
        // Removing the content view and dropping the list makes the next show rebuild both, with
        // the current adapter and listeners.
        popupWindow.setContentView(null);
        dropDownList = null;
        // Cancels a pending re-show, so it cannot reopen the popup after it was dismissed.
        handler.removeCallbacks(dropdownRunnable);
    }
}
