package com.raldarel.gallery.photomanager;

import android.widget.TextView;

/** Holds the text view of a spinner row (tagged on the row by {@link TextSpinnerAdapter}). */
public final class SpinnerViewHolder {
    public final TextView textView;

    /**
     * One holder per spinner row, reused with that row.
     */
    public SpinnerViewHolder(TextView textView) {
        this.textView = textView;
    }
}
