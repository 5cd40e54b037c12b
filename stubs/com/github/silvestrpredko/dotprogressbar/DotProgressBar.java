/*
 * Draws five grey dots, one of them larger, with the large dot stepping every 150 ms while shown.
 * Unlike the library view, which reads dot count, colours and timing from layout attributes, this
 * stub ignores attrs.
 */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for dotprogressbar's DotProgressBar: a row of dots, one of them drawn larger, the large
 * one stepping along the row while the view is shown.
 */
public class DotProgressBar extends View {
    private static final int DOTS = 5;
    private static final long STEP_MS = 150;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeDot;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            activeDot = (activeDot + 1) % DOTS;
            invalidate();
            if (isShown()) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF9E9E9E);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    private void restart() {
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float slot = w / (float) DOTS;
        float radius = Math.min(slot, h) / 2f;
        float cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < DOTS; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            canvas.drawCircle(cx, cy, i == activeDot ? radius : radius * 0.6f, paint);
        }
    }
}
