/*
 * View binding holder for a grid column picker dialog. inflate builds the dialog view, looks up
 * each required child by id and hands them to the variant 1 constructor, while a second
 * constructor fills the same fields from a different set of widgets. Callers read the public final
 * fields to wire up the two to five column choices, and getRoot returns the view to show. The
 * fields are declared with broad types so both constructors can store their differing widget
 * classes in them.
 */
package com.raldarel.gallery.photomanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.utilsClasses.ResizableGridView;

// Binds either the grid column dialog (variant 1) or a second layout (variant 0); both share the fields.
public final class GridColumnDialogBinding implements ViewBinding {
    /**
     * Records which constructor built this binding: 1 from inflate, 0 from the second constructor.
     * Check it before casting any field to a concrete widget class.
     */
    public final int variant;
    /**
     * Declared as View rather than ImageView because variant 0 stores a RelativeLayout here.
     */
    public final View closeIcon;
    /**
     * Holds a LinearLayout in variant 1 and a ShimmerFrameLayout in variant 0.
     */
    public final ViewGroup fiveColumnLayout;
    public final ImageView fiveColumnIcon;
    /**
     * Holds a TextView in variant 1 and a SwipeRefreshLayout in variant 0.
     */
    public final View fiveColumnText;
    /**
     * Holds a LinearLayout in variant 1 and a DotProgressBar in variant 0.
     */
    public final View fourColumnLayout;
    public final ImageView fourColumnIcon;
	public final TextView fourColumnText;
    public final RelativeLayout rootLayout;
    public final ImageView threeColumnIcon;
	/**
	 * Holds a LinearLayout in variant 1 and a ResizableGridView in variant 0.
	 */
	public final ViewGroup threeColumnLayout;
	public final TextView threeColumnText;
    public final TextView twoColumnText;
    /**
     * Holds a LinearLayout in variant 1 and a FrameLayout in variant 0.
     */
    public final ViewGroup twoColumnLayout;
    public final LinearLayout secondLayout;
	public final ImageView twoColumnIcon;
	public final LinearLayout okLayout;

	/**
	 * Variant 1 takes its arguments by position, in the order the inflate lookups run. The order
	 * is: the icons for two to five columns, then the close icon, the ok and second layouts, the
	 * four column layouts, and the four column labels. Swapping two arguments of the same type
	 * still compiles but binds the wrong view.
	 */
	public GridColumnDialogBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2,
                                   ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout,
                                   LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
                                   LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView,
                                   TextView textView2, TextView textView3, TextView textView4)
		{
			this.variant = 1;
			this.rootLayout = relativeLayout;
			this.twoColumnIcon = imageView;
			this.threeColumnIcon = imageView2;
			this.fourColumnIcon = imageView3;
			this.fiveColumnIcon = imageView4;
			this.closeIcon = imageView5;
			this.okLayout = linearLayout;
			this.secondLayout = linearLayout2;
			this.twoColumnLayout = linearLayout3;
			this.threeColumnLayout = linearLayout4;
			this.fourColumnLayout = linearLayout5;
			this.fiveColumnLayout = linearLayout6;
			this.twoColumnText = textView;
			this.threeColumnText = textView2;
			this.fourColumnText = textView3;
			this.fiveColumnText = textView4;
		}

	/**
	 * Variant 0 puts its widgets into fields named for the dialog. For example, the first TextView
	 * goes to twoColumnText, the FrameLayout to twoColumnLayout and the DotProgressBar to
	 * fourColumnLayout, so the field names match only the variant 1 meaning.
	 */
	public GridColumnDialogBinding(RelativeLayout relativeLayout, TextView textView,
                                   FrameLayout frameLayout, ResizableGridView resizableGridView, ImageView imageView, ImageView imageView2,
                                   ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, DotProgressBar dotProgressBar, RelativeLayout relativeLayout2,
                                   ShimmerFrameLayout shimmerFrameLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView2,
                                   LinearLayout linearLayout2, TextView textView3)
		{
			this.variant = 0;
			this.rootLayout = relativeLayout;
			this.twoColumnText = textView;
			this.twoColumnLayout = frameLayout;
			this.threeColumnLayout = resizableGridView;
			this.twoColumnIcon = imageView;
			this.threeColumnIcon = imageView2;
			this.fourColumnIcon = imageView3;
			this.fiveColumnIcon = imageView4;
			this.okLayout = linearLayout;
			this.fourColumnLayout = dotProgressBar;
			this.closeIcon = relativeLayout2;
			this.fiveColumnLayout = shimmerFrameLayout;
			this.fiveColumnText = swipeRefreshLayout;
			this.threeColumnText = textView2;
			this.secondLayout = linearLayout2;
			this.fourColumnText = textView3;
		}
    /**
     * Inflates dialog_grid_column with no parent and without attaching it, so the caller must add
     * the view somewhere. The root must be a RelativeLayout because it is cast when the binding is
     * built.
     */
    public static GridColumnDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_grid_column,null, false);
        // i is reassigned before every lookup, so when a lookup returns null it still holds that
        // view's id for the exception message.
        int i = R.id.img_2colums;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.img_3colums;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
            if (imageView2 != null) {
                i = R.id.img_4colums;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (imageView3 != null) {
                    i = R.id.img_5columns;
                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                    if (imageView4 != null) {
                        i = R.id.img_close;
                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                        if (imageView5 != null) {
                            i = R.id.lin_ok;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                            if (linearLayout != null) {
                                i = R.id.lin_second;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                if (linearLayout2 != null) {
                                    i = R.id.ll2Column;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                    if (linearLayout3 != null) {
                                        i = R.id.ll3Column;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                        if (linearLayout4 != null) {
                                            i = R.id.ll4Column;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                            if (linearLayout5 != null) {
                                                i = R.id.ll5Column;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                                if (linearLayout6 != null) {
                                                    // rel_top must exist but is only checked, not stored
                                                    // in any field.
                                                    i = R.id.rel_top;
                                                    if ((RelativeLayout) ViewFinder.findChildViewById(i, inflate) != null) {
                                                        i = R.id.txt_2colums;
                                                        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                        if (textView != null) {
                                                            i = R.id.txt_3colums;
                                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                            if (textView2 != null) {
                                                                i = R.id.txt_4colums;
                                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                if (textView3 != null) {
                                                                    i = R.id.txt_5colums;
                                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                    if (textView4 != null) {
                                                                        return new GridColumnDialogBinding((RelativeLayout) inflate, imageView, imageView2,
																				imageView3, imageView4, imageView5, linearLayout, linearLayout2,
																				linearLayout3, linearLayout4, linearLayout5, linearLayout6,
																				textView, textView2, textView3, textView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id into a package:id/name
        // string, so a missing lin_second gives a message ending in id/lin_second.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
