/*
 * Sweeps a translucent white band over the children. Unlike Facebook Shimmer, which reads its
 * settings from layout attributes, this stub ignores attrs, so the sweep always takes 1000 ms,
 * repeats forever and keeps a fixed band.
 */
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that sweeps a light band
 * across its children while the shimmer runs (it starts when the view is attached).
 */
public class ShimmerFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean showShimmer = true;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void startShimmer() {
        if (!animator.isStarted() && getVisibility() == VISIBLE) {
            animator.start();
        }
    }

    public void stopShimmer() {
        animator.cancel();
    }

    public boolean isShimmerStarted() {
        return animator.isStarted();
    }

    /** Hides the shimmer band: stops it and draws the children plainly. */
    public void hideShimmer() {
        stopShimmer();
        showShimmer = false;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (showShimmer) {
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int band = Math.max(1, w / 3);
        paint.setShader(new LinearGradient(0, 0, band, 0,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showShimmer || !animator.isStarted() || paint.getShader() == null) {
            return;
        }
        int w = getWidth();
        float dx = -w / 3f + progress * (w + w / 3f);
        matrix.setTranslate(dx, 0);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, w, getHeight(), paint);
    }
}
