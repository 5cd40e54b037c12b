/*
 * Computes where a dragged edge of a crop rectangle may go inside a frame rectangle. Each adjust
 * method damps motion past a bound, snaps the edge to the frame when it comes within the elastic
 * distance, and clamps the size between the min and max values fixed in the constructor. When an
 * aspect ratio is given, it also limits the edge so that the width and height it implies still fit
 * the frame. Damped motion is added into shiftPoint, which the caller reads to move the view. The
 * static keepAspect helpers reshape a rectangle to an aspect ratio and slide it back inside a
 * container.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class CropBounds {
    /**
     * Running total of how far the view should move. Each adjust call adds to it and nothing here
     * resets it.
     */
    public final PointF shiftPoint = new PointF();
    public final int edge;
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;

    /**
     * Moves dst.bottom toward toY. For example, with maxScale 1000 and toY 1105, the overshoot of
     * 105 is damped to 100, so toY becomes 1100 and shiftPoint.y drops by about 90.9.
     */
    public final void adjustBottomEdge(RectF dst, float toY, RectF frameRect, int maxScale, float elastic, float aspect, boolean shiftEnableX, boolean shiftEnableY) {
        float toY2 = toY;
        // damp dragging beyond the bound and shift the view along with it
        if (toY2 > ((float) maxScale)) {
            toY2 = (toY2 - ((float) maxScale)) / 1.05f + ((float) maxScale);
            this.shiftPoint.y -= (toY2 - ((float) maxScale)) / 1.1f;
        }
        // Past the frame bottom the view shifts by a further half of the overshoot. For the 1100
        // edge above with a frame bottom of 1000, shiftPoint.y drops by 50 more.
        if (toY2 > frameRect.bottom) {
            this.shiftPoint.y -= (toY2 - frameRect.bottom) / 2.0f;
        }
        // This test is also true whenever the edge is beyond the frame, so any overshoot is pulled
        // back to the frame bottom. With elastic 10 and a bottom of 1000, an edge at 995 snaps to
        // 1000.
        if (frameRect.bottom - toY2 < elastic) {
            toY2 = frameRect.bottom;
        }
        if (toY2 - dst.top < this.minY) {
            toY2 = dst.top + this.minY;
        }
        if (toY2 - dst.top > this.maxY) {
            toY2 = dst.top + this.maxY;
        }
        // The snap is repeated because the size clamps above can move the edge back to within the
        // elastic distance of the frame.
        if (frameRect.bottom - toY2 < elastic) {
            toY2 = frameRect.bottom;
        }
        // With an aspect ratio, the width equals the height times aspect. With aspect 2, minX 100
        // and top 0, the edge goes no higher than 50, capped at the frame bottom.
        if (aspect > 0.0f) {
            if ((toY2 - dst.top) * aspect < this.minX) {
                toY2 = Math.min(frameRect.bottom, (this.minX / aspect) + dst.top);
            }
            if ((toY2 - dst.top) * aspect > this.maxX) {
                toY2 = Math.min(frameRect.bottom, (this.maxX / aspect) + dst.top);
            }
            // When both flags are set, the height is capped so that height times aspect fits the
            // frame width. Otherwise each flag checks separately whether the implied width would
            // cross the frame's left or right side.
            if (shiftEnableX && shiftEnableY) {
                toY2 = Math.min(toY2, Math.min(frameRect.bottom, (frameRect.width() / aspect) + dst.top));
            } else {
                if (shiftEnableX && dst.right - ((toY2 - dst.top) * aspect) < frameRect.left) {
                    toY2 = Math.min(frameRect.bottom, dst.top + ((dst.right - frameRect.left) / aspect));
                }
                if (shiftEnableY && (toY2 - dst.top) * aspect + dst.left > frameRect.right) {
                    toY2 = Math.min(toY2, Math.min(frameRect.bottom, dst.top + ((frameRect.right - dst.left) / aspect)));
                }
            }
        }
        dst.bottom = toY2;
    }

    /**
     * Mirror of adjustBottomEdge for the left edge, which moves toward smaller x. Here the damping
     * works against 0 instead of maxScale, and the size is measured from dst.right.
     */
    public final void adjustLeftEdge(RectF dst, float toX, RectF frameRect, float elastic, float aspect, boolean shiftEnableY, boolean shiftEnableX) {
        float toX2 = toX;
        // damp dragging beyond the bound and shift the view along with it
        if (toX2 < 0.0f) {
            // A negative toX is shrunk toward 0, and shiftPoint.x grows. For example, -21 becomes
            // -20, and shiftPoint.x rises by about 18.2.
            toX2 /= 1.05f;
            this.shiftPoint.x -= toX2 / 1.1f;
        }
        if (toX2 < frameRect.left) {
            this.shiftPoint.x -= (toX2 - frameRect.left) / 2.0f;
        }
        // This test is also true for any position left of the frame, so such positions snap to
        // frame.left.
        if (toX2 - frameRect.left < elastic) {
            toX2 = frameRect.left;
        }
        if (dst.right - toX2 < this.minX) {
            toX2 = dst.right - this.minX;
        }
        if (dst.right - toX2 > this.maxX) {
            toX2 = dst.right - this.maxX;
        }
        if (toX2 - frameRect.left < elastic) {
            toX2 = frameRect.left;
        }
        // The implied height is the width divided by aspect. The limits on that height push the
        // edge left or right, but never past frame.left.
        if (aspect > 0.0f) {
            if ((dst.right - toX2) / aspect < this.minY) {
                toX2 = Math.max(frameRect.left, dst.right - (this.minY * aspect));
            }
            if ((dst.right - toX2) / aspect > this.maxY) {
                toX2 = Math.max(frameRect.left, dst.right - (this.maxY * aspect));
            }
            if (shiftEnableY && shiftEnableX) {
                toX2 = Math.max(toX2, Math.max(frameRect.left, dst.right - (frameRect.height() * aspect)));
            } else {
                if (shiftEnableY && dst.bottom - ((dst.right - toX2) / aspect) < frameRect.top) {
                    toX2 = Math.max(frameRect.left, dst.right - ((dst.bottom - frameRect.top) * aspect));
                }
                if (shiftEnableX && (dst.right - toX2) / aspect + dst.top > frameRect.bottom) {
                    toX2 = Math.max(toX2, Math.max(frameRect.left, dst.right - ((frameRect.bottom - dst.top) * aspect)));
                }
            }
        }
        dst.left = toX2;
    }

    /**
     * Mirror of adjustBottomEdge along x. The width runs from dst.left, and the implied height is
     * the width divided by aspect.
     */
    public final void adjustRightEdge(RectF dst, float toX, RectF frameRect, int maxScale, float elastic, float aspect, boolean shiftEnableY, boolean shiftEnableX) {
        float toX2 = toX;
        // damp dragging beyond the bound and shift the view along with it
        if (toX2 > ((float) maxScale)) {
            toX2 = (toX2 - ((float) maxScale)) / 1.05f + ((float) maxScale);
            this.shiftPoint.x -= (toX2 - ((float) maxScale)) / 1.1f;
        }
        if (toX2 > frameRect.right) {
            this.shiftPoint.x -= (toX2 - frameRect.right) / 2.0f;
        }
        if (frameRect.right - toX2 < elastic) {
            toX2 = frameRect.right;
        }
        if (toX2 - dst.left < this.minX) {
            toX2 = dst.left + this.minX;
        }
        if (toX2 - dst.left > this.maxX) {
            toX2 = dst.left + this.maxX;
        }
        if (frameRect.right - toX2 < elastic) {
            toX2 = frameRect.right;
        }
        if (aspect > 0.0f) {
            if ((toX2 - dst.left) / aspect < this.minY) {
                toX2 = Math.min(frameRect.right, (this.minY * aspect) + dst.left);
            }
            if ((toX2 - dst.left) / aspect > this.maxY) {
                toX2 = Math.min(frameRect.right, (this.maxY * aspect) + dst.left);
            }
            // When both flags are set, the width is capped so the implied height fits the frame
            // height. Otherwise the top and bottom of the frame are checked separately.
            if (shiftEnableY && shiftEnableX) {
                toX2 = Math.min(toX2, Math.min(frameRect.right, dst.left + (frameRect.height() * aspect)));
            } else {
                if (shiftEnableY && dst.bottom - ((toX2 - dst.left) / aspect) < frameRect.top) {
                    toX2 = Math.min(frameRect.right, dst.left + ((dst.bottom - frameRect.top) * aspect));
                }
                if (shiftEnableX && dst.top + ((toX2 - dst.left) / aspect) > frameRect.bottom) {
                    toX2 = Math.min(toX2, Math.min(frameRect.right, dst.left + ((frameRect.bottom - dst.top) * aspect)));
                }
            }
        }
        dst.right = toX2;
    }

    /**
     * Mirror of adjustLeftEdge along y. A negative toY is damped toward 0, and the edge snaps to
     * frame.top whenever it is above the frame or within the elastic distance of it.
     */
    public final void adjustTopEdge(RectF dst, float toY, RectF frameRect, float elastic, float aspect, boolean shiftEnableX, boolean shiftEnableY) {
        float toY2 = toY;
        // damp dragging beyond the bound and shift the view along with it
        if (toY2 < 0.0f) {
            toY2 /= 1.05f;
            this.shiftPoint.y -= toY2 / 1.1f;
        }
        if (toY2 < frameRect.top) {
            this.shiftPoint.y -= (toY2 - frameRect.top) / 2.0f;
        }
        if (toY2 - frameRect.top < elastic) {
            toY2 = frameRect.top;
        }
        if (dst.bottom - toY2 < this.minY) {
            toY2 = dst.bottom - this.minY;
        }
        if (dst.bottom - toY2 > this.maxY) {
            toY2 = dst.bottom - this.maxY;
        }
        if (toY2 - frameRect.top < elastic) {
            toY2 = frameRect.top;
        }
        // The implied width is the height times aspect. It must fit between minX and maxX, and it
        // must stay inside the frame's left and right sides, depending on the shift flags.
        if (aspect > 0.0f) {
            if ((dst.bottom - toY2) * aspect < this.minX) {
                toY2 = Math.max(frameRect.top, dst.bottom - (this.minX / aspect));
            }
            if ((dst.bottom - toY2) * aspect > this.maxX) {
                toY2 = Math.max(frameRect.top, dst.bottom - (this.maxX / aspect));
            }
            if (shiftEnableX && shiftEnableY) {
                toY2 = Math.max(toY2, Math.max(frameRect.top, dst.bottom - (frameRect.width() / aspect)));
            } else {
                if (shiftEnableX && dst.right - ((dst.bottom - toY2) * aspect) < frameRect.left) {
                    toY2 = Math.max(frameRect.top, dst.bottom - ((dst.right - frameRect.left) / aspect));
                }
                if (shiftEnableY && (dst.bottom - toY2) * aspect + dst.left > frameRect.right) {
                    toY2 = Math.max(toY2, Math.max(frameRect.top, dst.bottom - ((frameRect.right - dst.left) / aspect)));
                }
            }
        }
        dst.top = toY2;
    }

    static {
        Matrix matrix = new Matrix();
    }

    /**
     * Insets dst horizontally so that its width equals its height times aspect, then slides it
     * back inside the container. For example, a 300x100 rectangle with aspect 2 loses 50 on each
     * side and becomes 200 wide. A larger aspect gives a negative inset, which widens the
     * rectangle.
     */
    public static void keepAspectX(RectF dst, RectF container, float aspect) {
        dst.inset((dst.width() - (dst.height() * aspect)) / 2.0f, 0.0f);
        if (dst.left < container.left) {
            dst.offset(container.left - dst.left, 0.0f);
        }
        if (dst.right > container.right) {
            dst.offset(container.right - dst.right, 0.0f);
        }
    }

    /**
     * Vertical counterpart: the height becomes the width divided by aspect, and the rectangle is
     * kept within the container's top and bottom.
     */
    public static void keepAspectY(RectF dst, RectF container, float aspect) {
        dst.inset(0.0f, (dst.height() - (dst.width() / aspect)) / 2.0f);
        if (dst.top < container.top) {
            dst.offset(0.0f, container.top - dst.top);
        }
        if (dst.bottom > container.bottom) {
            dst.offset(0.0f, container.bottom - dst.bottom);
        }
    }

    /**
     * Each bound is the larger (for the mins) or smaller (for the maxes) of one source field and a
     * quotient of two others. This is the only place the bounds are set, so they stay fixed for
     * the whole drag.
     */
    public CropBounds(int edge2, ImageTransform source) {
        this.edge = edge2;
        this.minX = Math.max(source.fitScale, source.rotation / source.scaleY);
        this.minY = Math.max(source.translateX, source.maxScale / source.scaleX);
        this.maxX = Math.min(source.pivotY, source.pivotX / source.scaleY);
        this.maxY = Math.min(source.minScale, source.translateY / source.scaleX);
        RectF rect = source.getRectCopy();
        // An edge value of 0 is rejected: throw null raises a NullPointerException.
        if (edge2 == 0) {
            throw null;
        }
        // reads the anchor of the dragged edge; the values are not used
        switch (edge2) {
            case 1:
                float left = rect.left;
                return;
            case 2:
                float right = rect.right;
                return;
            case 3:
                float left2 = rect.left;
                return;
            case 4:
                float right2 = rect.right;
                return;
            case 5:
                float left3 = rect.left;
                return;
            case 6:
                float top = rect.top;
                return;
            case 7:
                float right3 = rect.right;
                return;
            case 8:
                float bottom = rect.bottom;
                return;
            case 9:
                rect.centerX();
                rect.centerY();
                return;
            default:
                return;
        }
    }
}
