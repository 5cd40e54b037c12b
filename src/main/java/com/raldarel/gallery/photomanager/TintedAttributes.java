/*
 * Pairs the TypedArray obtained for a view's attributes with its context and reads values by
 * attribute index, using the given defaults where none is set. Callers must call recycle when done
 * and not read the array afterwards.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** A view's styled attributes, read by index; recycle when done. */
public final class TintedAttributes {
    public final Context context;
    public final TypedArray typedArray;

    public TintedAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TintedAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // Passes 0 as the default style resource, so values come only from the attribute set, the
        // theme and defStyleAttr.
        return new TintedAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    /** The color list at index, loaded from its resource when it names one. */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            // An inline color has resource id 0 and skips the context lookup, going to the
            // TypedArray's own conversion below. A null list from the context does the same.
            if (resId != 0) {
                ColorStateList list = context.getColorStateList(resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
