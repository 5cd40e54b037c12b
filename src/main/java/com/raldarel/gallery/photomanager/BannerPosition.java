package com.raldarel.gallery.photomanager;

/**
 * Defines four constants for top, bottom, centered-modal and full-screen placement.
 */
public enum BannerPosition {
  TOP_BANNER,
  BOTTOM_BANNER,
  CENTER_MODAL,
  FULL_SCREEN
}
