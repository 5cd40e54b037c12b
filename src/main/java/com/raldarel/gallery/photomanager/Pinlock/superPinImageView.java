/*
 * ImageView for one pin indicator that plays superAnimationUtils animations: the error animation
 * when animateError is called, and the entered animation whenever it is set selected.
 */
package com.raldarel.gallery.photomanager.Pinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class superPinImageView extends ImageView {
    public superPinImageView(Context context) {
        super(context);
    }

    public void animateError() {
        superAnimationUtils.animatePinError(this);
    }

    /**
     * The state is updated first, then the animation runs for any setSelected(true), even when the
     * view is already selected; setSelected(false) only clears the state.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            superAnimationUtils.animatePinEntered(this);
        }
    }


    public superPinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public superPinImageView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
