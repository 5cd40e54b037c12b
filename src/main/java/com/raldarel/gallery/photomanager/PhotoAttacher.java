/*
 * Draws the image through baseMatrix followed by supportMatrix. update() fits the drawable into
 * the padded view area and resets the user's zoom, and it runs again after each layout change.
 * onTouch feeds each event to the pinch and drag detectors first and then to the double-tap
 * detector. After supportMatrix changes, updateDisplayMatrix centres or clamps the image and
 * records in horizontalEdge and verticalEdge which edges touch the view.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: double taps step through the min/medium/max scales
 * (ZoomGestureListener), one finger pans and flings and two fingers pinch (ZoomController). The
 * image is shown through a fit-centre base matrix times the user's supportMatrix.
 */
public final class PhotoAttacher implements View.OnTouchListener {
    public final ImageView imageView;
    public final ZoomController dragDetector;
    public final GestureDetector gestureDetector;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix supportMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * getScale reads supportMatrix alone, so these scales are relative to the fitted size, and 1.0
     * is the image as update() fits it.
     */
    public float minScale = 1.0f;
    public float mediumScale = 1.75f;
    public float maxScale = 3.0f;
    public boolean allowParentIntercept = true;
    public boolean blockParentIntercept;
    /** -1 none, 0 left, 1 right, 2 both: which edges of the image touch the view's sides. */
    public int horizontalEdge = 2;
    /** -1 none, 0 top, 1 bottom, 2 both. */
    public int verticalEdge = 2;
    public FlingRunnable flingRunnable;
    public View.OnClickListener singleTapListener;
    public CompletionCallback completionCallback;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX makes the view draw through setImageMatrix, which every step here relies on.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        this.dragDetector = new ZoomController(imageView.getContext(), new DragListener(this));
        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        this.gestureDetector.setOnDoubleTapListener(new ZoomGestureListener(this));
        // Any layout change, even one that keeps the same size, refits the image and drops the
        // user's zoom.
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
    }

    /** Re-fits the drawable into the view and drops the user's zoom. */
    public final void update() {
        Drawable drawable = imageView.getDrawable();
        // Padding is excluded. If the size is zero or negative, or the drawable has no intrinsic
        // size, baseMatrix stays the identity.
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER scales evenly to fit inside and centres: a 2000x1000 image in a 1000x1000
            // view gets scale 0.5 and a top offset of 250.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        supportMatrix.reset();
        updateDisplayMatrix();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Without a drawable the event is not consumed.
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // A new touch stops any running fling at once.
            if (flingRunnable != null) {
                flingRunnable.scroller.forceFinished(true);
                flingRunnable = null;
            }
        }
        // Read before the event is fed in, so a pinch that ends on this event still blocks the
        // parent.
        boolean wasScaling = dragDetector.scaleDetector.isInProgress();
        dragDetector.scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        // While a pinch runs the parent may not take the gesture over.
        blockParentIntercept = wasScaling || dragDetector.scaleDetector.isInProgress();
        gestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public final float getScale() {
        float[] values = new float[9];
        supportMatrix.getValues(values);
        // This is the length of the first column (scaleX, skewY), so rotation does not change it:
        // scaleX 2 and skewY 0 give 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Sets the zoom to scale around (focusX, focusY). The step is applied at once. */
    public final void zoomTo(float scale, float focusX, float focusY, boolean animate) {
        // The factor is relative to the present scale: going from 1.5 to 3 posts a factor of 2
        // around the focus point.
        float factor = scale / getScale();
        supportMatrix.postScale(factor, factor, focusX, focusY);
        updateDisplayMatrix();
    }

    /** The drawable's bounds as shown on screen, or null without a drawable. */
    public final RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Same order as drawing: the base fit first, then the user's matrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(supportMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        // The same displayRect instance is returned every time and is overwritten by the next
        // call.
        return displayRect;
    }

    /** Keeps the image over the view (centred where it is smaller) and shows it. */
    public final void updateDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Example: in a view 1000 tall, an image shown 600 tall with its top at 100 gets dy =
            // 200 - 100 = 100 and is centred. One shown 1500 tall with its top at 50 gets dy =
            // -50, so its top meets the view's top.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
                verticalEdge = 2;
            } else if (rect.top > 0) {
                dy = -rect.top;
                verticalEdge = 0;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
                verticalEdge = 1;
            } else {
                verticalEdge = -1;
            }
            // Handled the same way as the vertical axis, using left and right.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                horizontalEdge = 2;
            } else if (rect.left > 0) {
                dx = -rect.left;
                horizontalEdge = 0;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
                horizontalEdge = 1;
            } else {
                horizontalEdge = -1;
            }
            // The correction is folded into supportMatrix, so the next gesture starts from the
            // clamped position. drawMatrix is then rebuilt from it.
            supportMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(supportMatrix);
        }
        // Without a drawable, drawMatrix keeps whatever it last held.
        imageView.setImageMatrix(drawMatrix);
    }
}
