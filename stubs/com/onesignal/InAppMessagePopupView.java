package com.onesignal;

import android.animation.ArgbEvaluator;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.raldarel.gallery.photomanager.BannerPosition;
import com.raldarel.gallery.photomanager.InAppMessageView;

/**
 * Stand-in for the OneSignal SDK's in-app message view: the popup that shows one
 * message's WebView over an activity. No message server exists here, so none is ever built; the
 * fields are the state its display code reads and writes.
 */
public class InAppMessagePopupView {
    /** Popup background colours before and after the entry fade (transparent to dimmed black). */
    public static int ACTIVITY_BACKGROUND_COLOR_EMPTY = 0x00000000;
    public static int ACTIVITY_BACKGROUND_COLOR_FULL = 0x99000000;

    /** The activity the message shows over. */
    public Activity currentActivity;
    /** The message's web content. */
    public WebView webView;
    /** The draggable view holding the card; the popup's background view. */
    public InAppMessageView draggableRelativeLayout;
    public RelativeLayout parentRelativeLayout;
    public PopupWindow popupWindow;
    public BannerPosition displayLocation = BannerPosition.FULL_SCREEN;
    /** Margins around the card: left, top, right, bottom. */
    public int marginPxSizeLeft;
    public int marginPxSizeTop;
    public int marginPxSizeRight;
    public int marginPxSizeBottom;
    /** Whether the popup fills the screen, else its width. */
    public boolean hasFullScreenSize;
    public int pageWidth;
    /** Display settings of the message (panel window type or not). */
    public final Settings settings = new Settings();
    /** Entry animation of the message, null for none. */
    public Object entryAnimation;
    /** Seconds before the message dismisses itself; zero or less for never. */
    public double displayDuration;
    /** The scheduled dismiss, if any. */
    public Runnable scheduleDismissRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Animates the view's background colour from one colour to another over 400 ms. */
    public static ValueAnimator animateBackgroundColor(final View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * Display settings: useApplicationPanel, shown as an application panel rather than an attached
     * dialog.
     */
    public static class Settings {
        public boolean useApplicationPanel;
    }
}
