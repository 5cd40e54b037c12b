/*
 * Runnable that sets a fixed typeface and style on a TextView when run, so the change can be
 * handed off and applied later.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {
    public final int style;
    public final TextView textView;
    public final Typeface typeface;

    public TypefaceApplier(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}
