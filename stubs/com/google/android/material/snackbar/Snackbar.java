/*
 * Bars are not queued as in Material, so several can show at once, and they come and go with no
 * animation or swipe.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's Snackbar: a bar with a message and an optional action button shown
 * along the bottom of the nearest FrameLayout above the given view (the content frame). The
 * action dismisses the bar and calls its listener; a timed bar goes away after its duration,
 * an indefinite one stays until its action.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mParent;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private final Button mActionView;
    private final int mDuration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setBackgroundColor(0xFF323232);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView.setPadding(pad, pad, pad, pad);
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setText(text);
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mActionView = new Button(context);
        mActionView.setVisibility(View.GONE);
        mView.addView(mActionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A bar for {@code view}'s screen; it shows in the nearest FrameLayout at or above the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Material's make prefers the first CoordinatorLayout above the view; that is not a
        // FrameLayout, so here it is passed over.
        ViewGroup parent = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || listener == null) {
            mActionView.setVisibility(View.GONE);
            mActionView.setOnClickListener(null);
        } else {
            mActionView.setVisibility(View.VISIBLE);
            mActionView.setText(text);
            mActionView.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        mActionView.setTextColor(color);
        return this;
    }

    public View getView() {
        return mView;
    }

    public void show() {
        if (mView.getParent() == null) {
            mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (mDuration != LENGTH_INDEFINITE) {
            long millis = mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration;
            // Unlike Material, an earlier timeout is not cancelled, so a bar that is shown again
            // can be removed early by the old post.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, millis);
        }
    }

    public void dismiss() {
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public boolean isShown() {
        return mView.getParent() != null;
    }
}
