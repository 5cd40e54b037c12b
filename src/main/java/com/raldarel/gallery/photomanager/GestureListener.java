/*
 * Turns taps on a zoomable image view into actions on a shared touch controller. A double tap
 * picks a target scale and focus point from the image's aspect, the device orientation and how the
 * scaled image compares with the view, then plays the controller's animation object on the image
 * view. A confirmed single tap is forwarded to the controller's click listener only while the flag
 * set by a double tap is clear. Both handlers read and write the same controller passed in at
 * construction.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureImageViewTouchListener state;
    public final GestureImageView view;

    public GestureListener(GestureImageViewTouchListener state, GestureImageView view) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        GestureImageViewTouchListener controller = this.state;
        // Set on the shared controller so onSingleTapConfirmed skips the click path until the flag
        // is cleared.
        controller.ignoreTouch = true;
        ImageFlingAnimation animation = controller.flingAnimator;
        // The controller reuses one animation object, so its frame timing is reset here to start
        // from zero instead of continuing an earlier run.
        animation.firstFrame = true;
        animation.elapsedTime = 0;
        GestureImageView imageView = controller.imageView;
        float imageOriginalHeight;
        // Wide or square images, whose width is at least their height, take this branch; taller
        // images go to the else below.
        if (imageView.getImageWidth() >= imageView.getImageHeight()) {
            if (imageView.getDeviceOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                // A scaled height below the view height leaves room above and below, so the zoom
                // targets the height fit and keeps the image's vertical center with the tapped x.
                if (imageView.getScaledHeight() < controller.viewHeight) {
                    imageOriginalHeight = controller.heightFitScale / controller.baseScale;
                    animation.focusX = motionEvent.getX();
                    animation.focusY = imageView.getCenterY();
                } else {
                    imageOriginalHeight = controller.widthFitScale / controller.baseScale;
                    animation.focusX = imageView.getCenterX();
                    animation.focusY = imageView.getCenterY();
                }
            } else if (imageView.getScaledWidth() == controller.viewWidth) {
                imageOriginalHeight = controller.baseScale * 4.0f;
                animation.focusX = motionEvent.getX();
                animation.focusY = motionEvent.getY();
            } else if (imageView.getScaledWidth() < controller.viewWidth) {
                imageOriginalHeight = controller.widthFitScale / controller.baseScale;
                animation.focusX = imageView.getCenterX();
                animation.focusY = motionEvent.getY();
            } else {
                imageOriginalHeight = controller.widthFitScale / controller.baseScale;
                animation.focusX = imageView.getCenterX();
                animation.focusY = imageView.getCenterY();
            }
        } else if (imageView.getDeviceOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            // A tall image exactly filling the height in portrait zooms to four times the base
            // scale at the tap; a baseScale of 0.25 gives 1.0.
            if (imageView.getScaledHeight() == controller.viewHeight) {
                imageOriginalHeight = controller.baseScale * 4.0f;
                animation.focusX = motionEvent.getX();
                animation.focusY = motionEvent.getY();
            } else if (imageView.getScaledHeight() < controller.viewHeight) {
                imageOriginalHeight = controller.heightFitScale / controller.baseScale;
                animation.focusX = motionEvent.getX();
                animation.focusY = imageView.getCenterY();
            } else {
                imageOriginalHeight = controller.heightFitScale / controller.baseScale;
                animation.focusX = imageView.getCenterX();
                animation.focusY = imageView.getCenterY();
            }
        } else if (imageView.getScaledWidth() < controller.viewWidth) {
            imageOriginalHeight = controller.widthFitScale / controller.baseScale;
            animation.focusX = imageView.getCenterX();
            animation.focusY = motionEvent.getY();
        } else {
            imageOriginalHeight = controller.heightFitScale / controller.baseScale;
            animation.focusX = imageView.getCenterX();
            animation.focusY = imageView.getCenterY();
        }
        // Every branch above has assigned a scale and both focus coordinates, so the animation
        // always receives a complete target; for example, heightFitScale 2.0 over baseScale 0.5
        // yields 4.0.
        animation.targetScale = imageOriginalHeight;
        imageView.playAnimation(animation);
        // Returning true tells GestureDetector the double tap was consumed.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        GestureImageViewTouchListener controller = this.state;
        // Clicks are ignored while a double-tap zoom runs; the zoom animation clears the flag.
        if (!controller.ignoreTouch) {
            // The click fires only when a listener is set; otherwise false leaves the tap
            // unconsumed.
            View.OnClickListener onClickListener = controller.clickListener;
            if (onClickListener != null) {
                // The view passed to the constructor is reported as the clicked view.
                onClickListener.onClick(this.view);
                return true;
            }
        }
        return false;
    }
}
