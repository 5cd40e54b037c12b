/*
 * Drives a spinner's dropdown list. showWithOffsets sizes and places the popup through
 * updateDropDownLayout, shows it, then checks and scrolls to the spinner's selected item. On the
 * first opening it also attaches a global layout listener to the spinner and hands that same
 * listener to the dismiss listener. Layout uses the spinner's shared spinnerTempRect as scratch
 * space, so the padding step must come before the width calculation.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class DropdownSpinnerPopup extends PopupMenuController implements SpinnerPopupContract {
    /**
     * Kept so updateDropDownLayout can measure item widths. It is cast to SpinnerAdapter there, so
     * a wrap-content popup needs an adapter that implements both interfaces.
     */
    public ListAdapter adapter;
    public CharSequence hintText;
    /**
     * Moves the popup right in left-to-right layouts and left in right-to-left ones.
     */
    public int horizontalOffset;
    public final DropdownSpinner spinner;
    public final Rect tempRect;

    public DropdownSpinnerPopup(DropdownSpinner spinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.tempRect = new Rect();
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popupWindow.setFocusable(true);
        this.itemClickListener = new FolderItemClickListener(1, this, spinner);
    }

    @Override
    public final void showWithOffsets(int i, int i2) {
        // Captured before show, so the layout listener below is added only on the first opening.
        // Calling again while the popup is open only redoes layout and selection.
        boolean wasShowing = isShowing();
        updateDropDownLayout();
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        show();
        AbsListView absListView = this.dropDownList;
        absListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        ViewTextHelper.setTextDirection(absListView, i);
        ViewTextHelper.setTextAlignment(absListView, i2);
        int selectedItemPosition = this.spinner.getSelectedItemPosition();
        ViewWithIcon listView = this.dropDownList;
        // Selection is skipped if the popup did not end up showing or has no list yet.
        if (isShowing() && listView != null) {
            listView.setListSelectionHidden(false);
            listView.setSelection(selectedItemPosition);
            if (listView.getChoiceMode() != AbsListView.CHOICE_MODE_NONE) {
                listView.setItemChecked(selectedItemPosition, true);
            }
        }
        if (wasShowing) {
            return;
        }
        ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            GlobalLayoutListener wrappingListener = new GlobalLayoutListener(this, 1);
            viewTreeObserver.addOnGlobalLayoutListener(wrappingListener);
            this.popupWindow.setOnDismissListener(new DismissListener(this, wrappingListener));
        }
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final CharSequence getPromptText() {
        return this.hintText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    public final void updateDropDownLayout() {
        Drawable background = getBackground();
        int backgroundOffset = 0;
        if (background != null) {
            // Background padding becomes the offset: the right padding in right-to-left layouts,
            // and minus the left padding otherwise, so 16 px of left padding gives -16.
            background.getPadding(this.spinner.spinnerTempRect);
            backgroundOffset = ViewLayoutUtils.isRtl(this.spinner) ? this.spinner.spinnerTempRect.right : -this.spinner.spinnerTempRect.left;
        } else {
            // With no background the scratch rect is zeroed, so the wrap-content branch subtracts
            // no padding from the screen width.
            Rect rect = this.spinner.spinnerTempRect;
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = this.spinner.getPaddingLeft();
        int paddingRight = this.spinner.getPaddingRight();
        int width = this.spinner.getWidth();
        int widthSetting = this.spinner.spinnerDropDownWidth;
        // -2 sizes to the content (capped by the screen), -1 fills the spinner, anything else is a fixed width
        if (widthSetting == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Example: on a 1080 px screen with 16 px padding on each side, a 1200 px content
            // width is capped at 1048. It is then raised to the spinner's inner width if that is
            // larger, so it is never below 260 for a 300 px spinner with 20 px padding on each
            // side.
            int contentWidth = this.spinner.measureContentWidth((SpinnerAdapter) this.adapter, getBackground());
            int widthPixels = this.spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect rect2 = this.spinner.spinnerTempRect;
            int availableWidth = (widthPixels - rect2.left) - rect2.right;
            if (contentWidth > availableWidth) {
                contentWidth = availableWidth;
            }
            setDropDownWidth(Math.max(contentWidth, (width - paddingLeft) - paddingRight));
        } else if (widthSetting == ViewGroup.LayoutParams.MATCH_PARENT) {
            setDropDownWidth((width - paddingLeft) - paddingRight);
        } else {
            setDropDownWidth(widthSetting);
        }
        // Left-to-right: backgroundOffset -16, paddingLeft 20 and offset 0 give 4. Right-to-left:
        // width 300, paddingRight 20, dropDownWidth 260, offset 0 and backgroundOffset 16 give 36,
        // which lines up the popup's right edge instead of its left.
        this.dropDownHorizontalPosition = ViewLayoutUtils.isRtl(this.spinner) ? (((width - paddingRight) - this.dropDownWidth) - this.horizontalOffset) + backgroundOffset : backgroundOffset + paddingLeft + this.horizontalOffset;
    }
}
