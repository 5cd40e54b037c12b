/*
 * Animates a fling one frame at a time. Each doFrame moves the image by the current velocity times
 * the frame time, damps both velocities, and returns whether either velocity is still above 10.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PointF;

public final class FlingUpdateListener implements ImageAnimation {
    public MessagingLogger holder;
    public float velocityX;
    public float velocityY;

    @Override
    public final boolean doFrame(GestureImageView image, long j) {
        boolean z;
        // j is divided by 1000. At velocityX 1000 and j of 16, the image moves 16 units and
        // velocityX drops to 950, so the damping is applied per frame, not per second.
        float f = j / 1000.0f;
        float f2 = this.velocityX * f;
        float f3 = this.velocityY * f;
        float f4 = this.velocityX * 0.95f;
        this.velocityX = f4;
        float f5 = this.velocityY * 0.95f;
        this.velocityY = f5;
        // The fling continues while either axis exceeds 10.
        if (Math.abs(f4) > 10.0f || Math.abs(f5) > 10.0f) {
            z = true;
        } else {
            z = false;
        }
        MessagingLogger messagingLogger = this.holder;
        if (messagingLogger != null) {
            GestureImageViewTouchListener gestureImageViewTouchListener = (GestureImageViewTouchListener) messagingLogger.touchListener;
            PointF pointF = gestureImageViewTouchListener.touchPoint;
            gestureImageViewTouchListener.drag(pointF.x + f2, pointF.y + f3);
            if (!z) {
                this.holder.getClass();
            }
        }
        return z;
    }
}
