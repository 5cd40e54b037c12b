/*
 * Draws the current frame of a shared animated-image state, scaled to fill this drawable's bounds;
 * the drawable registers itself with that state so it is redrawn whenever a new frame arrives.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Drawable of an animated image: draws its state's current frame over its bounds. */
public class DrawableFromState extends Drawable {
    public final DrawableConstantState constantState;
    /**
     * Bitmap filtering smooths the frame when its pixel size differs from the bounds it is
     * stretched over.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawableFromState(DrawableConstantState constantState) {
        this.constantState = constantState;
        // Joining the state's drawables list is what lets DrawableState.onImageReady call
        // invalidateSelf on this drawable.
        constantState.state.drawables.add(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Until the first frame has loaded, nothing is drawn.
        if (constantState.state.currentFrame != null) {
            canvas.drawBitmap(constantState.state.currentFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }
}
