package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Used two ways: as a builder for SessionRecordImpl, where the fields hold session values, or as a
 * view binding, where they hold views and kind picks the root type.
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
   * Copies every field, so a record can be rebuilt or changed and built again.
   */
  public ActivityFavouriteBinding(SessionRecord session) {
      this.kind = 0;
      SessionRecordImpl f = (SessionRecordImpl) session;
      this.generator = f.generator;
      this.identifier = f.identifier;
      this.startedAt = f.startedAt;
      this.endedAt = f.endedAt;
      this.crashed = f.crashed;
      this.app = f.app;
      this.user = f.user;
      this.os = f.os;
      this.device = f.device;
      this.events = f.events;
      this.generatorType = f.generatorType;

  }

  public ActivityFavouriteBinding(SessionRecord session, int i) {
    this(session);
  }

  /**
   * The root view is kept in generator; kind 3 marks a LinearLayout root for getView.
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

  /**
   * Requires generator, identifier, startedAt, crashed, app and generatorType; the other fields
   * may be null. With only generator set, the message reads "Missing required properties:
   * identifier startedAt crashed app generatorType".
   */
  public final SessionRecordImpl build() {
    String missingProperties = "";
    // These casts throw ClassCastException if the holder was filled with views instead of session
    // values.
    if ((String) this.generator == null) {
      missingProperties += " generator";
    }
    if ((String) this.identifier == null) {
      missingProperties += " identifier";
    }
    if ((Long) this.startedAt == null) {
      missingProperties += " startedAt";
    }
    if ((Boolean) this.crashed == null) {
      missingProperties += " crashed";
    }

    if ((AbstractMarker2) this.app == null) {
      missingProperties += " app";
    }
    if ((Integer) this.generatorType == null) {
      missingProperties += " generatorType";
    }
    if (!missingProperties.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missingProperties);
    }

      return new SessionRecordImpl((String) this.generator, (String) this.identifier, (Long) this.startedAt, (Long) this.endedAt, (Boolean) this.crashed, (AbstractMarker2) this.app, (BaseModel) this.user, (PhotoBase2) this.os, (AbstractBaseModel) this.device, (EventList) this.events, (Integer) this.generatorType);

  }

  /**
   * Every kind casts to RelativeLayout, so calling this on a kind 3 binding fails.
   */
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
    // Kind 3 returns the LinearLayout root directly; all other kinds use the RelativeLayout cast.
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
