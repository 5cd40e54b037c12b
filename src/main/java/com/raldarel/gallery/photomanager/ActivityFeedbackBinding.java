/*
 * Holds the views of a feedback form: a root RelativeLayout, one EditText, one ImageView, seven
 * LinearLayouts and six TextViews, all passed in once through the constructor and kept in final
 * fields. getRoot returns the RelativeLayout, which satisfies the ViewBinding contract, while the
 * other fields give direct access to each child view.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * No field is checked for null, so whatever the constructor receives, null included, is
     * exactly what callers read.
     */
    public final ImageView imgBackFeed;
    public final TextView txtFirst;
    public final TextView txtFive;
    public final TextView txtFour;
    public final TextView txtSecond;
    public final TextView txtSixs;
    public final TextView txtThird;
    public final LinearLayout linFirst;
    public final LinearLayout linFive;
    public final LinearLayout linFour;
    public final LinearLayout linSecond;
    public final LinearLayout linSix;
    public final LinearLayout linSubmit;
    public final LinearLayout linThird;
    public final RelativeLayout rootLayout;
    public final EditText editMsg;

    /**
     * Argument order matters: the layouts and text views go in the order of their fields, which
     * follow the ids alphabetically. Swapping two arguments of the same type still compiles but
     * binds the wrong view.
     */
    public ActivityFeedbackBinding(RelativeLayout relativeLayout, EditText editText, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootLayout = relativeLayout;
        this.editMsg = editText;
        this.imgBackFeed = imageView;
        this.linFirst = linearLayout;
        this.linFive = linearLayout2;
        this.linFour = linearLayout3;
        this.linSecond = linearLayout4;
        this.linSix = linearLayout5;
        this.linSubmit = linearLayout6;
        this.linThird = linearLayout7;
        this.txtFirst = textView;
        this.txtFive = textView2;
        this.txtFour = textView3;
        this.txtSecond = textView4;
        this.txtSixs = textView5;
        this.txtThird = textView6;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
