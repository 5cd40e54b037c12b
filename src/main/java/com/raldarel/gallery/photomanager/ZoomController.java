/*
 * Turns raw touch events into drag and fling movements of a zoomable image while following one
 * active pointer through multi-touch. onTouchEvent runs once per event. A down starts velocity
 * tracking; moves past the touch slop become translations of the host PhotoAttacher's matrix; and
 * an up that is fast enough launches a FlingRunnable bounded by the image's display rectangle. The
 * last position, active pointer id and index, dragging flag and velocity tracker carry state
 * between calls, with the down event setting the reference the first moves are measured from.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

public final class ZoomController {
    /**
     * Speed in pixels per second, scaled for screen density, that the faster lift-off axis must
     * reach to start a fling.
     */
    public final float minFlingVelocity;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;
    public float lastX;
    public final DragListener host;
    /**
     * Distance in pixels a pointer must travel from the down position before moves count as a
     * drag.
     */
    public final float touchSlop;
    public boolean isDragging;
    /**
     * -1 means no active pointer; it is set on down, moved when the active pointer lifts among
     * several, and cleared on up and cancel.
     */
    public int activePointerId = -1;
    /**
     * Recomputed at the end of every onTouchEvent call, and used by the next event's coordinate
     * reads.
     */
    public int activePointerIndex = 0;
    /**
     * Non-null only from a down until the following up or cancel, both of which recycle it.
     */
    public VelocityTracker velocityTracker;

    public ZoomController(Context context, DragListener host) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) viewConfiguration.getScaledTouchSlop();
        this.host = host;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener2(this));
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        // Masked actions handled are 0 down, 1 up, 2 move, 3 cancel and 6 secondary pointer up;
        // any other action only refreshes the active pointer index at the end.
        int actionMasked = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        boolean z = false;
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                int i = 1;
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked == 6) {
                            // If the lifted pointer was the active one, lifting index 0 hands
                            // control to index 1 and lifting any other index hands it to index 0,
                            // and the last position is reset to that pointer so the next move does
                            // not jump.
                            int action = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            if (motionEvent.getPointerId(action) == this.activePointerId) {
                                if (action != 0) {
                                    i = 0;
                                }
                                this.activePointerId = motionEvent.getPointerId(i);
                                this.lastX = motionEvent.getX(i);
                                this.lastY = motionEvent.getY(i);
                            }
                        }
                    } else {
                        this.activePointerId = -1;
                        VelocityTracker velocityTracker2 = this.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float x;
                    try {
                        // The stored index can be -1 after findPointerIndex misses, and getX
                        // throws for an invalid index, so the primary pointer's coordinate is the
                        // fallback.
                        x = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception unused) {
                        x = motionEvent.getX();
                    }
                    float y;
                    try {
                        y = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception unused2) {
                        y = motionEvent.getY();
                    }
                    float f = x - this.lastX;
                    float f2 = y - this.lastY;
                    if (!this.isDragging) {
                        // Until dragging starts, lastX and lastY stay at the down position, so the
                        // test measures total travel: with slop 8, moves of (3,4) then (6,8) give
                        // distances 5 and 10, and dragging begins on the second.
                        if (Math.sqrt((double) ((f2 * f2) + (f * f))) >= this.touchSlop) {
                            z = true;
                        }
                        this.isDragging = z;
                    }
                    if (this.isDragging) {
                        DragListener listener = this.host;
                        PhotoAttacher attacher = listener.attacher;
                        // No translation happens during a pinch, but the last position still
                        // advances below, so the drag resumes afterwards without a jump.
                        if (!attacher.dragDetector.scaleDetector.isInProgress()) {
                            attacher.supportMatrix.postTranslate(f, f2);
                            attacher.updateDisplayMatrix();
                            ViewParent parent = attacher.imageView.getParent();
                            // With interception allowed and nothing blocking it, the parent is
                            // released only on an edge match and otherwise left as it was; in
                            // every other case it is told not to intercept, so the image keeps the
                            // drag.
                            if (attacher.allowParentIntercept && !attacher.dragDetector.scaleDetector.isInProgress() && !attacher.blockParentIntercept) {
                                // Example: horizontalEdge 0 with f = 2 releases the parent, while
                                // f = 0.5 does not, because each directional test needs a whole
                                // pixel of movement; horizontalEdge 2 releases whatever the
                                // direction.
                                int i2 = attacher.horizontalEdge;
                                int i3 = attacher.verticalEdge;
                                // Hand the gesture back to the parent once the image is dragged past an edge.
                                if (i2 == 2 || (i2 == 0 && f >= 1.0f) || (i2 == 1 && f <= -1.0f)
                                        || (i3 == 0 && f2 >= 1.0f) || (i3 == 1 && f2 <= -1.0f)) {
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            } else if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        this.lastX = x;
                        this.lastY = y;
                        VelocityTracker velocityTracker3 = this.velocityTracker;
                        if (velocityTracker3 != null) {
                            velocityTracker3.addMovement(motionEvent);
                        }
                    }
                }
            } else {
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    float x2;
                    try {
                        x2 = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception unused3) {
                        x2 = motionEvent.getX();
                    }
                    this.lastX = x2;
                    float y2;
                    try {
                        y2 = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception unused4) {
                        y2 = motionEvent.getY();
                    }
                    this.lastY = y2;
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // Example: velocities of (-300, 1200) with a minimum of 150 give a maximum of
                    // 1200, so a fling starts; a slower lift only ends the drag.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        DragListener listener = this.host;
                        PhotoAttacher attacher = listener.attacher;
                        FlingRunnable flingRunnable = new FlingRunnable(attacher, attacher.imageView.getContext());
                        attacher.flingRunnable = flingRunnable;
                        View view = attacher.imageView;
                        int width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                        int height = (view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom();
                        // Velocities are negated because the scroller works on the scroll offset,
                        // the negated left and top of the display rect, so a finger moving left
                        // raises the offset.
                        int i4 = (int) (-xVelocity);
                        int i5 = (int) (-yVelocity);
                        RectF displayRect = attacher.getDisplayRect();
                        if (displayRect != null) {
                            // Example: view width 1000 with a rect left of -200 and width 1500
                            // gives start 200 and range 0 to 500; an image no wider than the view
                            // gets min and max equal to the start, so there is no horizontal
                            // travel.
                            int round = Math.round(-displayRect.left);
                            float f3 = (float) width;
                            int maxX;
                            int minX;
                            if (f3 < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - f3);
                                minX = 0;
                            } else {
                                maxX = round;
                                minX = maxX;
                            }
                            int round2 = Math.round(-displayRect.top);
                            float f4 = (float) height;
                            int maxY;
                            int minY;
                            if (f4 < displayRect.height()) {
                                maxY = Math.round(displayRect.height() - f4);
                                minY = 0;
                            } else {
                                maxY = round2;
                                minY = maxY;
                            }
                            flingRunnable.currentX = round;
                            flingRunnable.currentY = round2;
                            // The scroller starts unless the start equals the maximum on both
                            // axes, while currentX and currentY are set either way.
                            if (round != maxX || round2 != maxY) {
                                flingRunnable.scroller.fling(round, round2, i4, i5, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when the display rect is null or no fling
                        // began, and attacher.flingRunnable is replaced by each new one.
                        view.post(attacher.flingRunnable);
                    }
                }
                // Released on every up, fling or not, so the next down obtains a fresh tracker.
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A down always tracks pointer 0 and clears isDragging, so each gesture has to cross
            // the touch slop anew.
            this.activePointerId = motionEvent.getPointerId(0);
            VelocityTracker obtain = VelocityTracker.obtain();
            this.velocityTracker = obtain;
            if (obtain != null) {
                obtain.addMovement(motionEvent);
            }
            try {
                this.lastX = motionEvent.getX(this.activePointerIndex);
            } catch (Exception unused5) {
                this.lastX = motionEvent.getX();
            }
            try {
                this.lastY = motionEvent.getY(this.activePointerIndex);
            } catch (Exception unused6) {
                this.lastY = motionEvent.getY();
            }
            this.isDragging = false;
        }
        // findPointerIndex returns -1 when the id is missing from this event; the -1 is stored,
        // and later reads fall back to the primary pointer through the catch blocks.
        int i6 = this.activePointerId;
        if (i6 == -1) {
            i6 = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(i6);
    }
}
