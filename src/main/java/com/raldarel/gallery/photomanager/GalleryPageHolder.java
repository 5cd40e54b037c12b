/*
 * Holds the views of one of two layouts, chosen by which constructor runs; each constructor
 * assigns every field and records the layout in variant. Several fields are typed broadly because
 * the same slot holds different widget kinds per layout, so callers must check variant before
 * casting. getRoot returns rootLayout for either layout.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.raldarel.gallery.photomanager.Pinlock.superPinView;
import com.raldarel.gallery.photomanager.superwidget.superHackyViewPager;

public final class GalleryPageHolder implements ViewBinding {
  // Which layout this holder binds: 0 or 1, depending on the constructor used.
  public final int variant;
  
  /**
   * A LinearLayout in variant 1, a ForgotPasswordViews in variant 0.
   */
  public final Object layoutH;
  
  public final RelativeLayout layoutI;
  
  public final LinearLayout layoutA;
  
  /**
   * A LinearLayout in variant 1, a FrameLayout in variant 0.
   */
  public final ViewGroup layoutF;
  
  /**
   * A LinearLayout in variant 1, a GridView in variant 0.
   */
  public final ViewGroup layoutG;
  
  public final LinearLayout layoutB;
  
  public final LinearLayout layoutC;
  
  /**
   * LinearLayout in variant 1, RelativeLayout in variant 0; layoutE follows the same split.
   */
  public final ViewGroup layoutD;
  
  public final ViewGroup layoutE;
  
  public final TextView titleText;
  
  /**
   * A superHackyViewPager in variant 1 but a ShimmerFrameLayout in variant 0, so casting to the
   * pager type is only valid when variant is 1.
   */
  public final ViewGroup pager;
  
  public final ImageView imageView;
  
  public final ImageView imageView2;
  
  public final ImageView imageView3;
  
  /**
   * A TextView in variant 1, a superPinView in variant 0.
   */
  public final View pagerView;
  
  /**
   * A TextView in variant 1, a DotProgressBar in variant 0.
   */
  public final View progressView;
  
  public final RelativeLayout rootLayout;
  
  public GalleryPageHolder(RelativeLayout rootLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE, LinearLayout layoutF, LinearLayout layoutG, LinearLayout layoutH, RelativeLayout layoutI, TextView titleText, TextView pagerView, TextView progressView, superHackyViewPager pager) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.layoutF = layoutF;
    this.layoutG = layoutG;
    this.layoutH = layoutH;
    this.layoutI = layoutI;
    this.titleText = titleText;
    this.pagerView = pagerView;
    this.progressView = progressView;
    this.pager = pager;
  }
  
  @Override
  public final View getRoot() {
    // Only a default branch exists, so both variants return rootLayout, a RelativeLayout in each.
    switch (this.variant) {
      default:
        return this.rootLayout;
    }
  }
  
  public GalleryPageHolder(RelativeLayout rootLayout, RelativeLayout layoutI, LinearLayout layoutA, FrameLayout layoutF, GridView layoutG, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout layoutB, ForgotPasswordViews layoutH, superPinView pagerView, DotProgressBar progressView, LinearLayout layoutC, RelativeLayout layoutD, RelativeLayout layoutE, ShimmerFrameLayout pager, TextView titleText) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.layoutI = layoutI;
    this.layoutA = layoutA;
    this.layoutF = layoutF;
    this.layoutG = layoutG;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layoutB = layoutB;
    this.layoutH = layoutH;
    this.pagerView = pagerView;
    this.progressView = progressView;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.pager = pager;
    this.titleText = titleText;
  }
}
