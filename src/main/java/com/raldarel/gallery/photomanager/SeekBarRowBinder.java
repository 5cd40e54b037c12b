/*
 * Holds the views of a row: two linear layouts, a seek bar and a label. The first layout serves as
 * the root view.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarRowBinder implements ViewBinding {
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final SeekBar seekBar;
    public final TextView label;
    public final int type;

    public SeekBarRowBinder(LinearLayout primaryLayout, LinearLayout secondaryLayout, SeekBar seekBar, TextView label, int type) {
        this.type = type;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.seekBar = seekBar;
        this.label = label;
    }

    @Override
    public View getRoot() {
        LinearLayout root;
        // Every type value falls to the default branch, so the root is always the primary layout
        // and the stored type has no effect here.
        switch (this.type) {
            default:
                root = this.primaryLayout;
                return (View) root;
        }
    }
}
