/*
 * Static helper that returns the attribute type at index, read directly from TypedArray.getType.
 */
package com.raldarel.gallery.photomanager;

import android.content.res.TypedArray;

public abstract class TypedArrayHelper
{
	public static int getAttributeType(TypedArray typedArray, int index) {
		return typedArray.getType(index);
	}
}
