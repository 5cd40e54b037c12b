package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.SlideShowPrivateImageActivity;
import com.raldarel.gallery.photomanager.superwidget.superCustomViewPager;
import com.raldarel.gallery.photomanager.utilsClasses.g_Constants;

/**
 * One step of the private slideshow (kind 2): turns to the next page and posts itself again after
 * delay ms; after the last page the slideshow closes.
 */
public final class SlideTimerRunnable implements Runnable {

    public final int delay;
    public final int kind;
    public final Object target;

    public SlideTimerRunnable(int delay, int kind, Object target) {
        this.delay = delay;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be a SlideShowPrivateImageActivity or the cast throws; kind is not read
        // here.
        SlideShowPrivateImageActivity activity = (SlideShowPrivateImageActivity) this.target;
        // Kept on the activity so that back can take the pending step off the handler.
        activity.slideTask = this;
        // With no handler, nothing more is posted and the slideshow stops advancing.
        if (activity.handler == null) {
            return;
        }
        // currentPosition is advanced before the page is set, so both move to the same page.
        if (activity.currentPosition + 1 < g_Constants.PRIVATE_IMAGE_LIST.size()) {
            ((superCustomViewPager) activity.binding.viewPager).setCurrentItem(++activity.currentPosition, true);
            // Only one step is pending at a time, because each run posts the next one.
            activity.handler.postDelayed(this, this.delay);
            return;
        }
        activity.onBackPressed();
    }
}
