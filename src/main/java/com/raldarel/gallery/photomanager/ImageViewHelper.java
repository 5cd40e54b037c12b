/*
 * Applies tint attributes to an ImageView and keeps its drawable tinted. loadFromAttributes reads
 * the drawable, tint list and tint mode from style attributes, and setImageResource swaps
 * drawables. applyImageTint reapplies the tint after a swap. On API 21 the view's own image tint
 * is copied into a reusable TintState and applied to the drawable directly; otherwise, or when the
 * view has no tint, imageTintInfo is used if it is set.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    /**
     * Fallback tint; applyImageTint uses it only when it is non-null and the API 21 branch did not
     * already apply the view's tint.
     */
    public TintState imageTintInfo;
    public final ImageView imageView;
    /**
     * Scratch state reused across calls on API 21; it is created on first use and reset at the
     * start of each use.
     */
    public TintState tmpTintInfo;
    public int level = 0;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void applyImageTint() {
        ImageView imageView = this.imageView;
        Drawable drawable = imageView.getDrawable();
        // The drawable is prepared before any tint is applied to it.
        if (drawable != null) {
            DrawableHelper.prepareDrawable(drawable);
        }
        if (drawable != null) {
            // On API 21 the view's own tint is applied to the drawable directly
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                if (this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintState(0);
                }
                TintState st = this.tmpTintInfo;
                // Clearing both flags and values keeps a tint from an earlier call from carrying
                // over when the view now has none.
                st.tintList = null;
                st.hasTintList = false;
                st.tintMode = null;
                st.hasTintMode = false;
                ColorStateList colorStateList = ImageTintHelper.getImageTintList(imageView);
                if (colorStateList != null) {
                    st.hasTintList = true;
                    st.tintList = colorStateList;
                }
                PorterDuff.Mode mode = ImageTintHelper.getImageTintMode(imageView);
                if (mode != null) {
                    st.hasTintMode = true;
                    st.tintMode = mode;
                }
                // Uses a non-short-circuit OR and is true when either part was found. For example,
                // a null list with mode SRC_IN gives true, so the mode alone is applied and the
                // fallback below is skipped.
                boolean bl = st.hasTintList | st.hasTintMode;
                if (bl) {
                    TintManager.applyTint(drawable, st, imageView.getDrawableState());
                }
                if (bl) {
                    return;
                }
            }
            // Reached on other API levels, or on API 21 when the view has neither a tint list nor
            // a tint mode.
            TintState st = this.imageTintInfo;
            if (st != null) {
                TintManager.applyTint(drawable, st, imageView.getDrawableState());
            }
        }
    }

    /**
     * Reads ImageView style attributes with default style n: index 1 is a drawable resource, index
     * 2 a tint list and index 3 a tint mode.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int n) {
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        int[] attrs = StyleableAttrs.IMAGE_VIEW;
        TintedAttributes tintedAttributes = TintedAttributes.obtain(context, attributeSet, attrs, n);
        // Attribute data is recorded on the view before any values are read; the finally block
        // recycles the attributes even if loading throws.
        ViewTagRegistry.saveAttributeData(imageView, imageView.getContext(), attrs, attributeSet, tintedAttributes.typedArray, n);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // A drawable from the attribute is loaded only when the view has none yet; -1
                // means the attribute is absent.
                int n2 = tintedAttributes.getResourceId(1, -1);
                if (n2 != -1) {
                    drawable = PhotoSource.loadDrawable(imageView.getContext(), n2);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }
            if (tintedAttributes.hasValue(2)) {
                ColorStateList colorStateList = tintedAttributes.getColorStateList(2);
                int n2 = Build.VERSION.SDK_INT;
                ImageTintHelper.setImageTintList(imageView, colorStateList);
                // On API 21 the current drawable is given the view's drawable state and set again,
                // but only when a tint list is in effect.
                if (n2 == Build.VERSION_CODES.LOLLIPOP) {
                    Drawable current = imageView.getDrawable();
                    if (current != null && ImageTintHelper.getImageTintList(imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(current);
                    }
                }
            }
            if (tintedAttributes.hasValue(3)) {
                // The raw int, or -1 when it is absent, is mapped to a PorterDuff mode, with null
                // as the fallback.
                PorterDuff.Mode mode = DrawableHelper.parseTintMode(tintedAttributes.getInt(3, -1), null);
                int n4 = Build.VERSION.SDK_INT;
                ImageTintHelper.setImageTintMode(imageView, mode);
                if (n4 == Build.VERSION_CODES.LOLLIPOP) {
                    Drawable current = imageView.getDrawable();
                    // This re-set is keyed on the tint list, not on the mode, so a mode with no
                    // tint list leaves the drawable as it is.
                    if (current != null && ImageTintHelper.getImageTintList(imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            tintedAttributes.recycle();
        }
    }

    /**
     * Resource id 0 clears the image, while any other id loads and prepares a drawable that may
     * itself be null; the tint is reapplied in both cases.
     */
    public final void setImageResource(int n) {
        Drawable drawable;
        ImageView imageView = this.imageView;
        if (n != 0) {
            drawable = PhotoSource.loadDrawable(imageView.getContext(), n);
            if (drawable != null) {
                DrawableHelper.prepareDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        this.applyImageTint();
    }
}
