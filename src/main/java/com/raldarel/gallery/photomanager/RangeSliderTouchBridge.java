/*
 * Static helpers that cast an Object to RangeSlider and pass it to a listener's start or stop
 * tracking callback. An argument of another type throws ClassCastException.
 */
package com.raldarel.gallery.photomanager;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchBridge {
    public static void notifyStartTrackingTouch(RangeSlider.OnSliderTouchListener l, Object slider) {
        l.onStartTrackingTouch((RangeSlider) slider);
    }

    public static void notifyStopTrackingTouch(RangeSlider.OnSliderTouchListener l, Object slider) {
        l.onStopTrackingTouch((RangeSlider) slider);
    }
}
