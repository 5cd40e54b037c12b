/*
 * Colour filter that tints drawn content with one colour using SRC_ATOP, keeping the content's own
 * alpha.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends
		PorterDuffColorFilter {
	public TintColorFilter(final int fillColor) {
		super(fillColor, PorterDuff.Mode.SRC_ATOP);
	}
}
