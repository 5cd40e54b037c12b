package com.raldarel.gallery.photomanager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener on a view that opens a popup: a press held past the long-press time is
 * cancelled on the view (so the popup can take the gesture), and the parent is told not to
 * intercept once the press outlasts the tap time.
 */
public abstract class BaseViewHolder implements View.OnTouchListener {
    public final View itemView;
    public boolean cancelled;
    private final TouchCancelRunnable disallowIntercept;
    private final TouchCancelRunnable triggerLongPress;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setLongClickable(true);
        itemView.setOnTouchListener(this);
        // Each runnable is made once, so removeCallbacks can cancel the very objects that were
        // posted.
        disallowIntercept = new TouchCancelRunnable(this, 0);
        triggerLongPress = new TouchCancelRunnable(this, 1);
    }

    /** The popup this view opens, or null while it is not made. */
    public abstract ListMenuPopup getPopup();

    public boolean isPopupShowing() {
        ListMenuPopup popup = getPopup();
        return popup != null && popup.isShowing();
    }

    /** Whether a held press should hand the gesture over (the popup is up). */
    public boolean isPressable() {
        return isPopupShowing();
    }

    public void resetPressState() {
        itemView.removeCallbacks(disallowIntercept);
        itemView.removeCallbacks(triggerLongPress);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset at each press. onTouch returns cancelled, so events are consumed only once
                // it is set during this press.
                cancelled = false;
                itemView.postDelayed(disallowIntercept, ViewConfiguration.getTapTimeout());
                itemView.postDelayed(triggerLongPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both pending runnables are removed, so a short tap never fires them;
                // ACTION_CANCEL is included so a gesture taken away stops them too.
                resetPressState();
                break;
            default:
                break;
        }
        return cancelled;
    }
}
