/*
 * Draws its drawable itself instead of through the ImageView matrix: onDraw moves the canvas to
 * (positionX, positionY), scales it by scale and draws the drawable centred there. Each layout
 * change, or a new drawable once the view has a width, recomputes the fit scale, recentres the
 * image and replaces the touch listener. That listener then changes position and scale through the
 * public fields and setters. playAnimation runs ImageAnimation steps on display frames, keeping
 * one FrameLoop live at a time and redrawing after each step.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its drawable centred on (positionX, positionY) at its current scale.
 * After layout it fits the image into the view and hands touches to a
 * GestureImageViewTouchListener, which drags, pinches, flings and double-tap zooms it.
 */
public class GestureImageView extends ImageView {
    public float positionX;
    public float positionY;
    public FrameLoop currentAnimation;
    public GestureImageViewListener gestureImageViewListener;
    /**
     * Stays 1 until setUpTouch has a measured view and image to fit.
     */
    private float scale = 1.0f;
    private OnClickListener clickListener;
    private GestureImageViewTouchListener touchListener;

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilds on size changes and on the first layout, when no listener exists yet.
        if (changed || touchListener == null) {
            setUpTouch();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first measure the width is 0, and onLayout does the setup later instead.
        if (getWidth() > 0) {
            setUpTouch();
        }
    }

    /** Fits the image to the view and starts a touch listener for this size. */
    private void setUpTouch() {
        int width = getWidth();
        int height = getHeight();
        int imageWidth = getImageWidth();
        int imageHeight = getImageHeight();
        // With no drawable or no size, the listener stays null, so onDraw falls back to the plain
        // ImageView drawing.
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        float widthFit = (float) width / imageWidth;
        float heightFit = (float) height / imageHeight;
        // The smaller factor fits the whole image: a 1080x1920 view and a 2000x1000 image give
        // 0.54 and 1.92, so scale is 0.54 and the image fills the width.
        scale = Math.min(widthFit, heightFit);
        positionX = width / 2.0f;
        positionY = height / 2.0f;
        touchListener = new GestureImageViewTouchListener(this, width, height);
        touchListener.widthFitScale = widthFit;
        touchListener.heightFitScale = heightFit;
        // Pinching can shrink the image to half of its fitted size.
        touchListener.minScale = scale / 2.0f;
        // Passes on a click listener set before layout, so it is not lost when the listener is
        // replaced.
        touchListener.clickListener = clickListener;
        setOnTouchListener(touchListener);
        invalidate();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        if (touchListener != null) {
            touchListener.clickListener = listener;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || touchListener == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getImageWidth();
        int h = getImageHeight();
        canvas.save();
        canvas.translate(positionX, positionY);
        canvas.scale(scale, scale);
        // Bounds are centred on the origin, and the right and bottom edges use w - w / 2 so odd
        // sizes keep their full width: w = 5 gives -2 to 3.
        drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    public int getImageWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getImageX() {
        return positionX;
    }

    public float getImageY() {
        return positionY;
    }

    public float getCenterX() {
        return getWidth() / 2.0f;
    }

    public float getCenterY() {
        return getHeight() / 2.0f;
    }

    public int getScaledWidth() {
        // Rounded to the nearest pixel: a 2000-wide image at 0.54 gives 1080.
        return Math.round(getImageWidth() * scale);
    }

    public int getScaledHeight() {
        return Math.round(getImageHeight() * scale);
    }

    /** 1 is portrait, 2 landscape, as in Configuration.orientation. */
    public int getDeviceOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public GestureImageViewListener getGestureImageViewListener() {
        return gestureImageViewListener;
    }

    /** Stops the running animation and runs this one frame by frame until it reports the end. */
    public void playAnimation(ImageAnimation animation) {
        if (currentAnimation != null) {
            // The old loop stops on its next run because it checks active first.
            currentAnimation.active = false;
        }
        currentAnimation = new FrameLoop(animation);
        postOnAnimation(currentAnimation);
    }

    /** Steps one ImageAnimation on each display frame while active. */
    public final class FrameLoop implements Runnable {
        public boolean active = true;
        private final ImageAnimation animation;
        private long lastTime = SystemClock.uptimeMillis();

        FrameLoop(ImageAnimation animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            if (!active) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // On the first run this is the time since the loop was created.
            long elapsed = now - lastTime;
            lastTime = now;
            // The animation returns false when it is done, and then the loop is not posted again.
            active = animation.doFrame(GestureImageView.this, elapsed);
            invalidate();
            if (active) {
                postOnAnimation(this);
            }
        }
    }
}
