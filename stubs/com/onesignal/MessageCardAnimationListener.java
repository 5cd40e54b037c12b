package com.onesignal;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for the OneSignal SDK's entry-animation listener: once the message's card
 * has slid or grown in, the card gets its shadow back.
 */
public class MessageCardAnimationListener implements Animation.AnimationListener {
    final InAppMessagePopupView messageView;
    final CardView cardView;

    public MessageCardAnimationListener(InAppMessagePopupView messageView, CardView cardView) {
        this.messageView = messageView;
        this.cardView = cardView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        cardView.setCardElevation(cardView.getResources().getDisplayMetrics().density * 5);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
