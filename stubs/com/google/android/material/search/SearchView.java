package com.google.android.material.search;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.material.internal.ViewUtils;
import com.raldarel.gallery.photomanager.WindowInsetsCompat;

/**
 * Stand-in for Material's SearchView: a full-screen search panel that is shown and hidden, takes
 * the keyboard when shown, and pads itself for the status bar.
 */
public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Shows at once with no animation, unlike Material's SearchView, which animates in and out.
     */
    public void show() {
        setVisibility(VISIBLE);
        requestFocusAndShowKeyboardIfNeeded();
    }

    public void hide() {
        clearFocusAndHideKeyboard(this);
        setVisibility(GONE);
    }

    public void requestFocusAndShowKeyboardIfNeeded() {
        if (requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
        }
    }

    private static void clearFocusAndHideKeyboard(SearchView view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Deferred: takes the focus away and hides the keyboard. */
    public static void clearFocusAndHideKeyboardDeferred(SearchView view) {
        clearFocusAndHideKeyboard(view);
    }

    /** Deferred: hides the panel. */
    public static void hideDeferred(SearchView view) {
        view.hide();
    }

    /** Touches on the panel's background are consumed so they don't reach what lies below. */
    public static boolean consumeBackgroundTouch(View view, MotionEvent event) {
        return true;
    }

    /** Pads the view's top by the status bar inset on top of its first padding. */
    public static WindowInsetsCompat applyStatusBarInsetWithPadding(SearchView searchView, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        int top = insets.getInsets(1).top;
        view.setPadding(view.getPaddingLeft(), initialPadding.top + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    /** Pads the view's top by the status bar inset. */
    public static WindowInsetsCompat applyStatusBarInset(SearchView searchView, View view, WindowInsetsCompat insets) {
        view.setPadding(view.getPaddingLeft(), insets.getInsets(1).top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
