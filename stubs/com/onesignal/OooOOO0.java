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
 * Stand-in for the OneSignal SDK's in-app message view (its R8 name): the popup that shows one
 * message's WebView over an activity. No message server exists here, so none is ever built; the
 * fields are the state its display code reads and writes.
 */
public class OooOOO0 {
    /** Popup background colours before and after the entry fade (transparent to dimmed black). */
    public static int OooOo0O = 0x00000000;
    public static int OooOo0o = 0x99000000;

    /** The activity the message shows over. */
    public Activity OooO0O0_2;
    /** The message's web content. */
    public WebView OooOOo0;
    /** The draggable view holding the card; the popup's background view. */
    public InAppMessageView OooOOoo;
    public RelativeLayout OooOOo;
    public PopupWindow OooO00o_2;
    public BannerPosition OooOOOo = BannerPosition.FULL_SCREEN;
    /** Margins around the card: left, top, right, bottom. */
    public int OooO0o;
    public int OooO0oo;
    public int OooO0oO;
    public int OooO;
    /** Whether the popup fills the screen, else its width. */
    public boolean OooOO0O;
    public int OooO0Oo;
    /** Display settings of the message (panel window type or not). */
    public final Settings OooOOOO = new Settings();
    /** Entry animation of the message, null for none. */
    public Object OooOo00;
    /** Seconds before the message dismisses itself; zero or less for never. */
    public double OooOO0;
    /** The scheduled dismiss, if any. */
    public Runnable OooOo0;
    public final Handler OooO0OO = new Handler(Looper.getMainLooper());

    /** Animates the view's background colour from one colour to another over 400 ms. */
    public static ValueAnimator OooO0O0(final View view, int fromColor, int toColor, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(400);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /** Display settings: OooO0Oo, shown as an application panel rather than an attached dialog. */
    public static class Settings {
        public boolean OooO0Oo;
    }
}
