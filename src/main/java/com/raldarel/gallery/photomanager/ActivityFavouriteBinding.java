/*
 * Keeps the views of an inflated screen in untyped fields and returns the root through
 * ViewBinding, with kind choosing the root's type. Callers cast each field back to the view type
 * they expect.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * View binding shared by the favourites, language, open-with and WhatsApp viewer screens: the
 * fields hold views and kind picks the root type. (The SessionRecordImpl builder that shared this
 * name is SessionRecordBuilder.)
 */
public final class ActivityFavouriteBinding implements ViewBinding {
  public Object generator;

  public Object identifier;

  public Object startedAt;

  public Object endedAt;


  public int kind = 0;

  public Object crashed;

  public Object app;

  public Object user;

  public Object os;

  public Object device;

  public Object events;

  public Object generatorType;

  public ActivityFavouriteBinding() {
    this.kind = 0;
  }

  /**
   * The root goes into generator, which is the field both getters read. view2 to view7 fill
   * identifier through user, the two view groups fill os and device, and view8 and view9 fill
   * events and generatorType.
   */
  public ActivityFavouriteBinding(ViewGroup root, View view2, View view3, View view4, View view5, View view6, View view7, ViewGroup viewGroup, ViewGroup viewGroup2, View view8, View view9, int kind) {
    this.kind = kind;

    this.generator = root;
    this.identifier = view2;
    this.startedAt = view3;
    this.endedAt = view4;
    this.crashed = view5;
    this.app = view6;
    this.user = view7;
    this.os = viewGroup;
    this.device = viewGroup2;
    this.events = view8;
    this.generatorType = view9;

  }

  public final RelativeLayout getRelativeLayout() {
      switch (this.kind) {
          case 1:
              return (RelativeLayout) this.generator;
          case 2:
              return (RelativeLayout) this.generator;
              default:
                  return (RelativeLayout) this.generator;


      }
  }

  @Override
  public final View getRoot() {
    // Only kind 3 casts the root to LinearLayout. Any other kind, including 0 from the no-argument
    // constructor, needs a RelativeLayout root, or the cast throws ClassCastException.
    switch (this.kind) {
      case 3:
        return (LinearLayout) this.generator;
      case 1:
      case 2:
        return getRelativeLayout();
        default:
          return getRelativeLayout();
    }
  }
}
