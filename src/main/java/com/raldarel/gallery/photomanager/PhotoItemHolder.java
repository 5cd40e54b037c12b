/*
 * Holds the views of one of two item layouts, with variant set by the constructor used. Many slots
 * hold different widget types per layout, even bindings or EditorPanel objects, so fields are
 * typed View or Object and callers must cast by variant. getRoot casts rootView back to the root
 * type its variant stored.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class PhotoItemHolder implements ViewBinding {
  // Which layout this holder binds: 0 for the RelativeLayout root, 1 for the LinearLayout root.
  public final int variant;
  
  /**
   * An ImageView in variant 1, a RelativeLayout in variant 0; footerView and menuView split the
   * same way.
   */
  public final View badgeView;
  
  public final TextView captionText;
  
  public final ImageView infoView;
  
  public final View menuView;
  
  /**
   * A LinearLayout in variant 1, an EditorPanel in variant 0.
   */
  public final Object overlayView;
  
  /**
   * A RatingBar in variant 1, an EditorPanel in variant 0.
   */
  public final Object primaryHolder;
  
  /**
   * An ImageView in variant 1, a GPUImageView in variant 0.
   */
  public final View previewView;
  
  public final ViewGroup rootView;
  
  /**
   * A LinearLayout in variant 1, an ActivitySlideBinding in variant 0.
   */
  public final Object secondaryHolder;
  
  /**
   * An ImageView in variant 1, a DialogCreateNewBinding in variant 0.
   */
  public final Object iconHolder;
  
  public final Object detailHolder;
  
  public final View footerView;
  
  public final TextView metaHolder;
  
  /**
   * A TextView in variant 1, a RecyclerView in variant 0.
   */
  public final View statusHolder;
  
  /**
   * An ImageView in variant 1, an EditorPanel in variant 0; detailHolder splits the same way.
   */
  public final Object thumbnail;
  
  public PhotoItemHolder(LinearLayout rootLayout, TextView captionText, ImageView infoView, ImageView footerView, ImageView badgeView, ImageView menuView, ImageView previewView, ImageView thumbnail, ImageView detailHolder, ImageView iconHolder, LinearLayout secondaryHolder, LinearLayout overlayView, RatingBar primaryHolder, TextView metaHolder, TextView statusHolder) {
    this.variant = 1;
    this.rootView = rootLayout;
    this.captionText = captionText;
    this.infoView = infoView;
    this.footerView = footerView;
    this.badgeView = badgeView;
    this.menuView = menuView;
    this.previewView = previewView;
    this.thumbnail = thumbnail;
    this.detailHolder = detailHolder;
    this.iconHolder = iconHolder;
    this.secondaryHolder = secondaryHolder;
    this.overlayView = overlayView;
    this.primaryHolder = primaryHolder;
    this.metaHolder = metaHolder;
    this.statusHolder = statusHolder;
  }
  
  public PhotoItemHolder(RelativeLayout rootLayout, GPUImageView previewView, ImageView infoView, EditorPanel thumbnail, EditorPanel detailHolder, DialogCreateNewBinding iconHolder, ActivitySlideBinding secondaryHolder, EditorPanel overlayView, EditorPanel primaryHolder, RelativeLayout footerView, RelativeLayout badgeView, RecyclerView statusHolder, TextView captionText, RelativeLayout menuView, TextView metaHolder) {
    this.variant = 0;
    this.rootView = rootLayout;
    this.previewView = previewView;
    this.infoView = infoView;
    this.thumbnail = thumbnail;
    this.detailHolder = detailHolder;
    this.iconHolder = iconHolder;
    this.secondaryHolder = secondaryHolder;
    this.overlayView = overlayView;
    this.primaryHolder = primaryHolder;
    this.footerView = footerView;
    this.badgeView = badgeView;
    this.statusHolder = statusHolder;
    this.captionText = captionText;
    this.menuView = menuView;
    this.metaHolder = metaHolder;
  }
  
  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        // The cast cannot fail because only the variant 0 constructor sets 0 and it stores a
        // RelativeLayout; every other value comes from the LinearLayout constructor.
        return (RelativeLayout)this.rootView;
      default:
        return (LinearLayout)this.rootView;
    }
  }
}
