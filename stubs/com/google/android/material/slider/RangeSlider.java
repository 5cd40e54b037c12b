package com.google.android.material.slider;

import android.content.Context;
import android.widget.SeekBar;

/** Stand-in for Material's RangeSlider: a slider whose touch tracking is reported to listeners. */
public class RangeSlider extends SeekBar {
    /**
     * Being a SeekBar, this has one integer thumb, unlike Material's RangeSlider, which holds
     * float values for several thumbs.
     */
    public RangeSlider(Context context) {
        super(context);
    }

    /** Told when the user starts and stops dragging a thumb. */
    public interface OnSliderTouchListener {
        void onStartTrackingTouch(RangeSlider slider);

        void onStopTrackingTouch(RangeSlider slider);
    }
}
