/*
 * Wraps a kind code and up to five untyped references in a Runnable, and run() picks one of three
 * jobs by kind. Kind 0 applies bounds to a view and starts a ValueAnimator. Kind 1 answers a
 * foreground-info request for the work identified by a UUID: it posts a notification and starts a
 * service, then completes a result future. Any other kind builds a card around the owner's
 * WebView, shows it in a PopupWindow, and may play an entry animation and schedule a dismissal.
 * The types that owner and first through fourth must hold depend on kind, so the caller must pass
 * objects that match the casts in that branch.
 */
package com.raldarel.gallery.photomanager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import java.util.UUID;

public final class InAppMessageDisplayTask implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or any other value for the popup.
     */
    public final int kind;
    /**
     * Read only by kind 1 and by the popup branch; kind 0 ignores it.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the ValueAnimator for kind 0, the Context for kind 1, and the BannerPosition that
     * drives the entry animation in the popup branch.
     */
    public final Object fourth;

    /**
     * Stores obj as owner, obj2 to obj5 as first to fourth, and i as kind; no casting happens
     * until run().
     */
    public InAppMessageDisplayTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The four payload slots carry the view, its params, its state and the animator,
                // which starts only after applyBounds returns.
                ViewAnimationHelper.applyBounds((View) this.first, (AnimationParams) this.second, (AnimationState) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
            case 1:
                ForegroundUpdater workerWrapper = (ForegroundUpdater) this.owner;
                ResultFuture workCompleter = (ResultFuture) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.third;
                Context context = (Context) this.fourth;
                try {
                    // A cancelled completer skips the lookup, notification and service, but still
                    // reaches setResult(null) below.
                    if (!(workCompleter.state instanceof CancelledState)) {
                        String uuid2 = uuid.toString();
                        // The spec is looked up by the string form of the UUID; a missing or
                        // finished spec is reported to the completer as an IllegalStateException
                        // through the catch below.
                        Registry workSpec = workerWrapper.workSpecDao.getWorkSpec(uuid2);
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((ForegroundProcessor) workerWrapper.foregroundNotifier).postNotification(uuid2, foregroundInfo);
                        Intent create = ForegroundServiceIntents.create(context, WorkSpecUtils.workSpecIdOf(workSpec), foregroundInfo);
                        context.startService(create);
                    }
                    // Reached on success and on cancellation; anything thrown by the lookup,
                    // postNotification or startService goes to setException instead.
                    workCompleter.setResult(null);
                    return;
                } catch (Throwable th) {
                    workCompleter.setException(th);
                    return;
                }
            default:
                // In this branch owner is the popup view that holds the WebView, activity, margins
                // and settings; first and second are layout params for the WebView and the
                // draggable container, and third is the message listener.
                com.onesignal.InAppMessagePopupView messageView = (com.onesignal.InAppMessagePopupView) this.owner;
                WebView webView = messageView.webView;
                // Without a WebView in webView nothing is built or shown.
                if (webView == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.first;
                webView.setLayoutParams(layoutParams);
                Context applicationContext = messageView.currentActivity.getApplicationContext();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.second;
                MessageEventListener listener = (MessageEventListener) this.third;
                // Each run creates a new draggable container and replaces any earlier one held in
                // draggableRelativeLayout.
                InAppMessageView contentView = new InAppMessageView(applicationContext);
                messageView.draggableRelativeLayout = contentView;
                // Null container params leave the new view with its default layout params.
                if (layoutParams2 != null) {
                    contentView.setLayoutParams(layoutParams2);
                }
                messageView.draggableRelativeLayout.setMessageListener(listener);
                messageView.draggableRelativeLayout.callback = new InAppMessageCallback(messageView, 0);
                // The WebView may still sit in an earlier card; Android rejects adding a view that
                // already has a parent, so it is detached first.
                if (messageView.webView.getParent() != null) {
                    ((ViewGroup) messageView.webView.getParent()).removeAllViews();
                }
                CardView cardView = new CardView(applicationContext, null);
                // The card matches its parent's height only for FULL_SCREEN; every other position
                // wraps the WebView's height.
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, messageView.displayLocation == BannerPosition.FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                cardView.setLayoutParams(layoutParams3);
                // The elevation is zero on API 23 exactly; every other level gets dpToPx(5).
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    cardView.setCardElevation(0.0f);
                } else {
                    cardView.setCardElevation(WindowUtils3.dpToPx(5));
                }
                cardView.setRadius(WindowUtils3.dpToPx(8));
                cardView.setClipChildren(false);
                cardView.setClipToPadding(false);
                cardView.setPreventCornerOverlap(false);
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
                // This tag lets the entry animation find the card again through findViewWithTag
                // below.
                cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                cardView.addView(messageView.webView);
                // The margins become padding, and clipping is turned off so the card can draw
                // beyond the container's padding and bounds while it animates.
                messageView.draggableRelativeLayout.setPadding(messageView.marginPxSizeLeft, messageView.marginPxSizeTop, messageView.marginPxSizeRight, messageView.marginPxSizeBottom);
                messageView.draggableRelativeLayout.setClipChildren(false);
                messageView.draggableRelativeLayout.setClipToPadding(false);
                messageView.draggableRelativeLayout.addView(cardView);
                RelativeLayout relativeLayout = new RelativeLayout(applicationContext);
                messageView.parentRelativeLayout = relativeLayout;
                relativeLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                messageView.parentRelativeLayout.setClipChildren(false);
                messageView.parentRelativeLayout.setClipToPadding(false);
                messageView.parentRelativeLayout.addView(messageView.draggableRelativeLayout);
                // When hasFullScreenSize is set, the popup fills the screen in both directions; otherwise
                // its width is pageWidth and its height wraps. The final true makes it focusable.
                messageView.popupWindow = new PopupWindow(messageView.parentRelativeLayout, messageView.hasFullScreenSize ? ViewGroup.LayoutParams.MATCH_PARENT : messageView.pageWidth, messageView.hasFullScreenSize ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, true);
                messageView.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                messageView.popupWindow.setTouchable(true);
                messageView.popupWindow.setClippingEnabled(false);
                // gravity of the popup: top, bottom or centered, depending on the banner position
                int i = 0;
                if (!messageView.hasFullScreenSize) {
                    int ordinal = messageView.displayLocation.ordinal();
                    if (ordinal == 0) {
                        i = 49;
                    } else if (ordinal == 1) {
                        i = 81;
                    } else if (ordinal == 2 || ordinal == 3) {
                        i = 1;
                    }
                }
                // 1000 is WindowManager.LayoutParams.TYPE_APPLICATION_PANEL and 1003 is
                // TYPE_APPLICATION_ATTACHED_DIALOG.
                int windowLayoutType = messageView.settings.useApplicationPanel ? 1000 : 1003;
                Trace2.setWindowLayoutType(messageView.popupWindow, windowLayoutType);
                // The popup is anchored to the activity's root decor view, with the chosen gravity
                // and no x or y offset.
                messageView.popupWindow.showAtLocation(messageView.currentActivity.getWindow().getDecorView().getRootView(), i, 0, 0);
                // Entry animations run only when entryAnimation is set.
                if (messageView.entryAnimation != null) {
                    BannerPosition bannerPosition2 = (BannerPosition) this.fourth;
                    View mainMessageView = messageView.draggableRelativeLayout;
                    RelativeLayout popupBackgroundView = messageView.parentRelativeLayout;
                    // The card is found by the tag set earlier; the translate cases animate it,
                    // while the scale case animates the whole container.
                    CardView cardView2 = (CardView) mainMessageView.findViewWithTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                    com.onesignal.MessageCardAnimationListener onAnimationEnd = new com.onesignal.MessageCardAnimationListener(messageView, cardView2);
                    // The animation follows the BannerPosition in fourth, not displayLocation, so
                    // the two are read independently.
                    int i2 = bannerPosition2.ordinal();
                    if (i2 == 0) {
                        // Starts above the screen by the WebView height plus marginPxSizeTop. For
                        // example, 400 + 24 gives a start of -424, which then slides down to 0.
                        float f = -messageView.webView.getHeight() - messageView.marginPxSizeTop;
                        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, f, 0.0f);
                        translateAnimation.setDuration(1000L);
                        translateAnimation.setInterpolator(new DampedOscillationInterpolator());
                        translateAnimation.setAnimationListener(onAnimationEnd);
                        cardView2.setAnimation(translateAnimation);
                        translateAnimation.start();
                    } else if (i2 != 1) {
                        if (i2 == 2 || i2 == 3) {
                            DampedOscillationInterpolator dampedOscillationInterpolator = new DampedOscillationInterpolator();
                            // The scale grows from 0 to 1 on both axes, pivoting at half the
                            // view's own width and height, that is, at its centre.
                            Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1000L);
                            scaleAnimation.setInterpolator(dampedOscillationInterpolator);
                            scaleAnimation.setAnimationListener(onAnimationEnd);
                            mainMessageView.setAnimation(scaleAnimation);
                            ValueAnimator backgroundAnimator = com.onesignal.InAppMessagePopupView.animateBackgroundColor(popupBackgroundView, com.onesignal.InAppMessagePopupView.ACTIVITY_BACKGROUND_COLOR_EMPTY, com.onesignal.InAppMessagePopupView.ACTIVITY_BACKGROUND_COLOR_FULL, null);
                            scaleAnimation.start();
                            backgroundAnimator.start();
                        }
                    } else {
                        // Mirror of the top case: starts below the screen by the WebView height
                        // plus marginPxSizeBottom.
                        float height = messageView.webView.getHeight() + messageView.marginPxSizeBottom;
                        Animation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                        translateAnimation2.setDuration(1000L);
                        translateAnimation2.setInterpolator(new DampedOscillationInterpolator());
                        translateAnimation2.setAnimationListener(onAnimationEnd);
                        cardView2.setAnimation(translateAnimation2);
                        translateAnimation2.start();
                    }
                }
                // displayDuration counts seconds, and the fraction is cut off before multiplying:
                // 7.5 becomes (long) 7.5 = 7, times 1000 = 7000 ms.
                double d = messageView.displayDuration;
                // A zero or negative duration means no automatic dismissal, and an already
                // scheduled runnable is kept rather than a second one being posted.
                if (d <= 0.0d || messageView.scheduleDismissRunnable != null) {
                    return;
                }
                DelayedDismissRunnable delayedDismissRunnable = new DelayedDismissRunnable(messageView, 0);
                messageView.scheduleDismissRunnable = delayedDismissRunnable;
                messageView.handler.postDelayed(delayedDismissRunnable, ((long) d) * 1000);
                return;
        }
    }
}
