package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Moves a PhotoAttacher's image along the fling its scroller computes, one display frame at a
 * time. currentX/currentY are the scroll offsets reached so far.
 */
public final class FlingRunnable implements Runnable {
    public final PhotoAttacher attacher;
    public final OverScroller scroller;
    /**
     * These must hold the scroller's start offsets before the first run, or the first step jumps
     * by the difference.
     */
    public int currentX;
    public int currentY;

    public FlingRunnable(PhotoAttacher attacher, Context context) {
        this.attacher = attacher;
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void run() {
        // Nothing reposts once the scroller has ended, so the frame loop stops here.
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            return;
        }
        int newX = scroller.getCurrX();
        int newY = scroller.getCurrY();
        // Offsets grow as the image moves left/up, so the translation is their negated change.
        attacher.supportMatrix.postTranslate((float) (currentX - newX), (float) (currentY - newY));
        attacher.updateDisplayMatrix();
        currentX = newX;
        currentY = newY;
        attacher.imageView.postOnAnimation(this);
    }
}
