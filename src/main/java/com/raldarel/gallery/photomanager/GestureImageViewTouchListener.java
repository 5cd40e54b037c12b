/*
 * Turns touch events on a GestureImageView into panning, pinch zooming and flings. Each event
 * first goes to a GestureDetector built with GestureListener; only events it does not consume
 * reach the rest of onTouch, which tracks drags with previousPoint, pinches with lastDistance and
 * scaleVector, and hands single-pointer flings to the view as an animation. After each change the
 * position and scale held here are copied into the view, and updateBounds recomputes the allowed
 * range of the image position from the current scale. reset runs on an unconsumed ACTION_UP and
 * stores the current scale as baseScale, the starting point for the next pinch.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureImageViewTouchListener implements View.OnTouchListener {
    public final ImageFlingAnimation flingAnimator;
    public final FlingGestureListener flingListener;
    public final GestureDetector gestureDetector;
    public final GestureDetector flingDetector;
    public final GestureImageView imageView;
    public final GestureImageViewListener listener;
    public View.OnClickListener clickListener;
    public final PointF touchPoint = new PointF();
    /**
     * Fling animation that is given the velocities caught by flingListener.
     */
    public final FlingUpdateListener scrollOffset;
    /**
     * Pointer position at the last applied drag step; drag deltas are measured from it.
     */
    public final PointF previousPoint = new PointF();
    /**
     * Image position this listener controls, kept within minX..maxX and minY..maxY and copied to
     * the view's positionX and positionY.
     */
    public final PointF imagePosition = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Vector from the pinch midpoint to the image position, its length stored divided by baseScale
     * so it can be rescaled.
     */
    public final PolarVector scaleVector = new PolarVector();
    /**
     * Vector between the first two pointers, used to measure finger spacing.
     */
    public final PolarVector pointerVector = new PolarVector();
    /**
     * Finger spacing when the pinch began; 0 means no pinch has started, and reset sets it back to
     * 0.
     */
    public float lastDistance;
    public float centerY = 0.0f;
    /**
     * When true, onTouch consumes events without acting on them.
     */
    public boolean ignoreTouch = false;
    public float initialScale = 0.0f;
    /**
     * Position range; updateBounds rewrites an axis only while that axis can scroll, so a fixed
     * axis keeps the constructor's 0..view size or an earlier range.
     */
    public float maxX = 0.0f;
    public float maxY = 0.0f;
    public float minX = 0.0f;
    public float minY = 0.0f;
    public float scale = 1.0f;
    public float widthFitScale = 1.0f;
    public float heightFitScale = 1.0f;
    /**
     * Scale at the start of the current pinch; pinch ratios multiply it.
     */
    public float baseScale = 1.0f;
    public int mode = 0;
    public final int viewHeight;
    public final int viewWidth;
    public final int imageWidth;
    public final int imageHeight;
    public int lastPointerCount = 0;
    public boolean canScrollX = false;
    public boolean canScrollY = false;
    public boolean multiTouch = false;
    public float maxScale = 5.0f;
    public float minScale = 0.25f;
    public boolean touchDown = false;
    /**
     * Set on ACTION_UP when the settled scale differs from the initial one; while set, the parent
     * may not intercept touches.
     */
    public boolean scaled = false;
    public float centerX = 0.0f;

    public GestureImageViewTouchListener(GestureImageView imageView, int viewWidth, int viewHeight) {
        this.imageView = imageView;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.centerX = ((float) viewWidth) / 2.0f;
        this.centerY = ((float) viewHeight) / 2.0f;
        this.imageWidth = imageView.getImageWidth();
        this.imageHeight = imageView.getImageHeight();
        float fScale = imageView.getScale();
        this.initialScale = fScale;
        this.scale = fScale;
        this.baseScale = fScale;
        // The range starts as the whole view; updateBounds then widens any axis the scaled image
        // overflows.
        this.maxX = viewWidth;
        this.maxY = viewHeight;
        this.minX = 0.0f;
        this.minY = 0.0f;
        this.imagePosition.x = imageView.getImageX();
        this.imagePosition.y = imageView.getImageY();
        this.flingListener = new FlingGestureListener();
        this.scrollOffset = new FlingUpdateListener();
        this.flingAnimator = new ImageFlingAnimation();
        MessagingLogger callback = new MessagingLogger(this, 20);
        scrollOffset.holder = callback;
        ImageFlingAnimation animation = flingAnimator;
        animation.targetScale = 2.0f;
        animation.owner = new AssetFileSource(this, 23);
        // The GestureListener detector sees every event first; flingDetector only gets
        // single-pointer events that it leaves unconsumed.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureListener(this, imageView));
        flingDetector = new GestureDetector(imageView.getContext(), flingListener);
        this.listener = imageView.getGestureImageViewListener();
        updateBounds();
    }

    /**
     * Clamps each axis on its own; a value already in range is left unchanged.
     */
    public final void clampPosition() {
        PointF imagePosition = this.imagePosition;
        float f = imagePosition.x;
        float fMinX = this.minX;
        if (f < fMinX) {
            imagePosition.x = fMinX;
        } else {
            float fMaxX = this.maxX;
            if (f > fMaxX) {
                imagePosition.x = fMaxX;
            }
        }
        float f2 = imagePosition.y;
        float fMinY = this.minY;
        if (f2 < fMinY) {
            imagePosition.y = fMinY;
            return;
        }
        float fMaxY = this.maxY;
        if (f2 > fMaxY) {
            imagePosition.y = fMaxY;
        }
    }

    public final void updateBounds() {
        // Example: an image 1000 px wide at scale 1.5 is 1500 px; in a 1080 px view the overflow
        // is 420, so x may range from 540-210=330 to 540+210=750.
        int iRound = Math.round(((float) this.imageWidth) * this.scale);
        int iRound2 = Math.round(((float) this.imageHeight) * this.scale);
        if (iRound > this.viewWidth) {
            this.canScrollX = true;
        } else {
            this.canScrollX = false;
        }
        int i2 = this.viewHeight;
        this.canScrollY = iRound2 > i2;
        // Scrolled image centre may move half the overflow either way
        if (this.canScrollX) {
            float fF10 = (iRound - this.viewWidth) / 2.0f;
            float fF11 = this.centerX;
            this.minX = fF11 - fF10;
            this.maxX = fF11 + fF10;
        }
        if (this.canScrollY) {
            float fF12 = (iRound2 - i2) / 2.0f;
            float fF13 = this.centerY;
            this.minY = fF13 - fF12;
            this.maxY = fF13 + fF12;
        }
    }

    /**
     * Moves the image by the pointer delta since previousPoint on scrollable axes only, clamps it,
     * then stores the point as the new start. Returns true only when the pointer moved and some
     * axis can scroll; previousPoint is still updated when nothing can scroll.
     */
    public final boolean drag(float x, float y) {
        PointF pointF = this.touchPoint;
        pointF.x = x;
        pointF.y = y;
        PointF pointF2 = this.previousPoint;
        float f = x - pointF2.x;
        float f2 = y - pointF2.y;
        if (f != 0.0f || f2 != 0.0f) {
            if (this.canScrollX) {
                this.imagePosition.x += f;
            }
            if (this.canScrollY) {
                this.imagePosition.y += f2;
            }
            clampPosition();
            pointF2.x = this.touchPoint.x;
            pointF2.y = this.touchPoint.y;
            if (this.canScrollX || this.canScrollY) {
                float f3 = this.imagePosition.x;
                float f4 = this.imagePosition.y;
                GestureImageView view = this.imageView;
                view.positionX = f3;
                view.positionY = f4;
                GestureImageViewListener viewListener = this.listener;
                if (viewListener != null) {
                    // The listener is told only the x position.
                    viewListener.onPositionChanged(f3);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * f is the new scale, f2 and f3 the new image position. A scale outside minScale..maxScale is
     * clamped to the nearer limit, and the given position is then ignored, so the old one is kept.
     */
    public final void zoomTo(float f, float f2, float f3) {
        this.scale = f;
        if (f > this.maxScale) {
            this.scale = this.maxScale;
        } else if (f < this.minScale) {
            this.scale = this.minScale;
        } else {
            this.imagePosition.x = f2;
            this.imagePosition.y = f3;
        }
        updateBounds();
        this.imageView.setScale(this.scale);
        float f4 = this.imagePosition.x;
        float f5 = this.imagePosition.y;
        GestureImageView view = this.imageView;
        view.positionX = f4;
        view.positionY = f5;
        GestureImageViewListener viewListener = this.listener;
        if (viewListener != null) {
            viewListener.onPositionChanged(f4);
        }
        // postInvalidate lets this run off the UI thread as well.
        this.imageView.postInvalidate();
    }

    public final void reset() {
        this.multiTouch = false;
        this.lastDistance = 0.0f;
        // The scale reached becomes the base for the next pinch ratio.
        this.baseScale = this.scale;
        // An axis that cannot scroll is re-centred.
        if (!this.canScrollX) {
            this.imagePosition.x = this.centerX;
        }
        if (!this.canScrollY) {
            this.imagePosition.y = this.centerY;
        }
        clampPosition();
        // If the image fits both ways, the scale snaps to widthFitScale for an image at least as
        // wide as it is tall, otherwise to heightFitScale, and the bounds are recomputed for it.
        if (!this.canScrollX && !this.canScrollY) {
            if (this.imageView.getImageWidth() >= this.imageView.getImageHeight()) {
                this.baseScale = this.widthFitScale;
                this.scale = this.widthFitScale;
            } else {
                this.baseScale = this.heightFitScale;
                this.scale = this.heightFitScale;
            }
            updateBounds();
        }
        this.imageView.setScale(this.scale);
        float f = this.imagePosition.x;
        float f2 = this.imagePosition.y;
        GestureImageView view = this.imageView;
        view.positionX = f;
        view.positionY = f2;
        GestureImageViewListener viewListener = this.listener;
        if (viewListener != null) {
            viewListener.onPositionChanged(f);
        }
        this.imageView.postInvalidate();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // After a zoom the parent is asked not to intercept, so drags pan the image instead of
        // being taken by a scrolling parent.
        if (this.scaled) {
            this.imageView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Events consumed by the GestureListener detector skip all handling below.
        if (!this.ignoreTouch && !this.gestureDetector.onTouchEvent(motionEvent)) {
            // A detected single-pointer fling copies its velocities into the fling animation and
            // plays it.
            if (motionEvent.getPointerCount() == 1 && this.flingDetector.onTouchEvent(motionEvent)) {
                this.scrollOffset.velocityX = this.flingListener.velocityX;
                this.scrollOffset.velocityY = this.flingListener.velocityY;
                this.imageView.playAnimation(this.scrollOffset);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                reset();
                // scaled stays true while the reset scale differs from the one the view had at
                // construction.
                this.scaled = this.baseScale != this.initialScale;
            } else  {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // A new touch stops any running animation by clearing its active flag.
                    if(this.imageView.currentAnimation != null) {
                        this.imageView.currentAnimation.active = false;
                    }

                    this.previousPoint.x = motionEvent.getX();
                    this.previousPoint.y = motionEvent.getY();
                    this.touchDown = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (motionEvent.getPointerCount() > 1) {
                        this.multiTouch = true;
                        // The first multi-pointer move only records the start: finger spacing,
                        // midpoint, and the vector from midpoint to image position. Later moves
                        // zoom.
                        if (this.lastDistance > 0.0f) {
                            this.pointerVector.origin.x = motionEvent.getX(0);
                            this.pointerVector.origin.y = motionEvent.getY(0);
                            this.pointerVector.endpoint.x = motionEvent.getX(1);
                            this.pointerVector.endpoint.y = motionEvent.getY(1);
                            this.pointerVector.computeLength();
                            if (this.lastDistance != this.pointerVector.length) {
                                // The scale is the spacing ratio times baseScale; e.g. spacing 200
                                // at the start and 300 now with baseScale 1 gives 1.5. Ratios
                                // above maxScale are dropped rather than clamped.
                                float fComputeLength = (this.pointerVector.length / this.lastDistance) * this.baseScale;
                                if (fComputeLength <= this.maxScale) {
                                    // The stored unscaled length is multiplied by the new scale
                                    // before computeEndpoint and divided back afterwards, so each
                                    // move starts from the same unscaled length; e.g. a stored 100
                                    // becomes 150 at scale 1.5 for that call only.
                                    this.scaleVector.length = fComputeLength * this.scaleVector.length;
                                    this.scaleVector.computeEndpoint();
                                    this.scaleVector.length = this.scaleVector.length / fComputeLength;
                                    zoomTo(fComputeLength, this.scaleVector.endpoint.x, this.scaleVector.endpoint.y);
                                }
                            }
                        } else {
                            this.lastDistance = (float) Math.sqrt(((motionEvent.getX(0) - motionEvent.getX(1)) * (motionEvent.getX(0) - motionEvent.getX(1))) + ((motionEvent.getY(0) - motionEvent.getY(1)) * (motionEvent.getY(0) - motionEvent.getY(1))));
                            this.midPoint.x = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                            this.midPoint.y = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                            this.scaleVector.origin.x = this.midPoint.x;
                            this.scaleVector.origin.y = this.midPoint.y;
                            this.scaleVector.endpoint.x = this.imagePosition.x;
                            this.scaleVector.endpoint.y = this.imagePosition.y;
                            this.scaleVector.computeLength();
                            this.scaleVector.angle = (float) Math.atan2((double) (this.scaleVector.endpoint.y - this.scaleVector.origin.y), (double) (this.scaleVector.endpoint.x - this.scaleVector.origin.x));
                            // Dividing by baseScale stores the length as it would be at scale 1.
                            this.scaleVector.length = this.scaleVector.length / this.baseScale;
                        }
                    } else if (!this.touchDown) {
                        this.touchDown = true;
                        this.previousPoint.x = motionEvent.getX();
                        this.previousPoint.y = motionEvent.getY();
                        this.imagePosition.x = this.imageView.getImageX();
                        this.imagePosition.y = this.imageView.getImageY();
                    } else if (!this.multiTouch && drag(motionEvent.getX(), motionEvent.getY())) {
                        this.imageView.postInvalidate();
                    }
                }
            }
        }
        // Every event is reported as handled.
        return true;
    }

}
