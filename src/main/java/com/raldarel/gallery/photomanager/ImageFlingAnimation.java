package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

/**
 * Zooms and pans linearly over a fixed 200 ms through the owner's GestureImageViewTouchListener.
 */
public final class ImageFlingAnimation implements ImageAnimation {

    public AssetFileSource owner;
    public float focusX, focusY;
    public float targetScale;
    public float startImageX, startImageY, startScale;
    public float deltaX, deltaY;
    public float scaleDelta;
    public long elapsedTime = 0;
    public boolean firstFrame = true;

    @Override
    public boolean doFrame(GestureImageView image, long elapsedTimeMs) {
        if (firstFrame) {
            firstFrame = false;
            startImageX = image.getImageX();
            startImageY = image.getImageY();
            startScale = image.getScale();
            // targetScale multiplies the current scale, e.g. start 2 and target 1.5 end at 3, so
            // the delta is 1.
            scaleDelta = targetScale * startScale - startScale;
            if (scaleDelta > 0) {
                PointF fitFocus = new PointF(focusX, focusY);
                PointF startTranslatePoint = new PointF(startImageX, startImageY);
                // find what the image point will be after scaling without
                // any clamping
                float angle = (float) Math.atan2(startTranslatePoint.y - fitFocus.y, startTranslatePoint.x - fitFocus.x);
                float hyp = (float) Math.sqrt((fitFocus.x - startTranslatePoint.x) * (fitFocus.x - startTranslatePoint.x) + (fitFocus.y - startTranslatePoint.y) * (fitFocus.y - startTranslatePoint.y));
                // Scaling the distance from the focus by the zoom factor keeps the focus point
                // fixed on screen while zooming in.
                hyp *= targetScale;
                startTranslatePoint.x = (float) (fitFocus.x + hyp * Math.cos(angle));
                startTranslatePoint.y = (float) (fitFocus.y + hyp * Math.sin(angle));
                // find translation.
                deltaX = startTranslatePoint.x - startImageX;
                deltaY = startTranslatePoint.y - startImageY;

            } else {
                // scale down, animate focus to center.
                deltaX = image.getCenterX() - startImageX;
                deltaY = image.getCenterY() - startImageY;
            }
        }
        // Run animation to completion within 200 ms regardless of frame rate.
        elapsedTime += elapsedTimeMs;
        // Progress comes from accumulated time, e.g. 50 ms elapsed gives t = 0.25, so dropped
        // frames don't slow the animation.
        float t = (float) elapsedTime / 200L;
        if (t < 1f) {
            // Under animation, still going.
            if (t > 0) {
                // calculate the current image zoom and translation
                // and apply it to the image.
                float scale = startScale + scaleDelta * t;
                float x = startImageX + deltaX * t;
                float y = startImageY + deltaY * t;
                if (owner != null) {
                    GestureImageViewTouchListener controller = (GestureImageViewTouchListener) owner.target;
                    // only zoom within the allowed scale range
                    if (scale <= controller.maxScale && scale >= controller.minScale) {
                        controller.zoomTo(scale, x, y);
                    }
                }
            }
            return true;
        }
        // This code runs one time after animation is complete
        float scale = startScale + scaleDelta;
        float x = startImageX + deltaX;
        float y = startImageY + deltaY;
        if (owner != null) {
            GestureImageViewTouchListener controller = (GestureImageViewTouchListener) owner.target;
            if (scale <= controller.maxScale && scale >= controller.minScale) {
                controller.zoomTo(scale, x, y);
            }
            GestureImageViewTouchListener finishedController = (GestureImageViewTouchListener) owner.target;
            // ignoreTouch is cleared only here, after the final frame, and only when an owner is
            // set.
            finishedController.ignoreTouch = false;
            finishedController.reset();
        }

        // False tells the caller the animation has finished.
        return false;
    }
}
