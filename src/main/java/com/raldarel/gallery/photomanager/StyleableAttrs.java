package com.raldarel.gallery.photomanager;

/** Attribute arrays read by the view helpers; each helper reads its attributes by index. */
public abstract class StyleableAttrs {
    /**
     * ImageView: 0 src, 1 the source image (android:src again here, as no app attribute for it
     * exists in this build), 2 tint, 3 tint mode.
     */
    public static final int[] IMAGE_VIEW = {android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};

    /** PopupWindow: 0 background, 1 animation style, 2 overlap anchor. */
    public static final int[] popupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, android.R.attr.overlapAnchor};
}
