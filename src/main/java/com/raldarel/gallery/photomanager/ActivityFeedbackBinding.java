package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds views that the caller passes in; nothing is looked up here, so each field is exactly the
 * supplied view.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final LinearLayout row1Layout;
    public final LinearLayout row2Layout;
    public final LinearLayout row3Layout;
    public final LinearLayout row4Layout;
    public final LinearLayout row5Layout;
    public final LinearLayout row6Layout;
    public final LinearLayout row7Layout;
    public final RelativeLayout rootLayout;
    public final EditText searchField;

    /**
     * Argument order matters. The seven layouts go in order to row1Layout..row7Layout and the six
     * text views to label1..label6. Swapping two arguments of the same type still compiles but
     * binds the wrong view.
     */
    public ActivityFeedbackBinding(RelativeLayout relativeLayout, EditText editText, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootLayout = relativeLayout;
        this.searchField = editText;
        this.iconView = imageView;
        this.row1Layout = linearLayout;
        this.row2Layout = linearLayout2;
        this.row3Layout = linearLayout3;
        this.row4Layout = linearLayout4;
        this.row5Layout = linearLayout5;
        this.row6Layout = linearLayout6;
        this.row7Layout = linearLayout7;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }

    /**
     * The root is the RelativeLayout passed first, the view the whole binding was built around.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
