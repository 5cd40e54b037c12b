/*
 * View binding for an editor control panel: an outer layout wrapping a content layout, a seek bar
 * and a label.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class EditorPanel implements ViewBinding {
    public final LinearLayout contentLayout;
    public final SeekBar seekBar;
    public final TextView label;
    public final LinearLayout rootLayout;

    @Override
    public final View getRoot() {
        // Every mode returns the outer layout.
        switch (this.mode) {
            default:
                return this.rootLayout;
        }
    }

    /**
     * The mode is stored but doesn't change which view getRoot returns.
     */
    public EditorPanel(LinearLayout outerLayout, LinearLayout contentLayout, SeekBar seekBar, TextView label, int mode) {
        this.mode = mode;
        this.rootLayout = outerLayout;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.label = label;
    }

    public final int mode;
}
