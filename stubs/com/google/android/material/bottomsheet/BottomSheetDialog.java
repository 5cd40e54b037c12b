/*
 * Unlike Material's dialog, the content is not a draggable sheet that can be swiped away; the
 * window only sits at the bottom.
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for Material's BottomSheetDialog: a dialog whose content sits along the bottom of the
 * screen, full width.
 */
public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        placeAtBottom();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        placeAtBottom();
    }

    private void placeAtBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
