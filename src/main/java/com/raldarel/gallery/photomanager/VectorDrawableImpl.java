package com.raldarel.gallery.photomanager;

import android.graphics.drawable.VectorDrawable;

/** A vector drawable inflated from XML (the platform's). */
public class VectorDrawableImpl extends VectorDrawable {
}
