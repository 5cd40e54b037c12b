package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {
    /**
     * Attribute 2 sets overlap-anchor only when present, so the default applies otherwise.
     * Attribute 0 is resolved through PhotoSource.loadDrawable when it holds a resource id.
     * Otherwise it is read as a drawable, which may be null and leave no background.
     */
    public StyledPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.popupWindowAttrs, i, i2);
        if (obtainStyledAttributes.hasValue(2)) {
            PhotoSource.setOverlapAnchor(this, obtainStyledAttributes.getBoolean(2, false));
        }
        int resourceId;
        Drawable drawable;
        if (obtainStyledAttributes.hasValue(0) && (resourceId = obtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawable = PhotoSource.loadDrawable(context, resourceId);
        } else {
            drawable = obtainStyledAttributes.getDrawable(0);
        }
        setBackgroundDrawable(drawable);
        // Recycled last; the TypedArray must not be read after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * These overrides only delegate to PopupWindow.
     */
    @Override
    public final void showAsDropDown(View view, int i, int i2) {
        super.showAsDropDown(view, i, i2);
    }

    @Override
    public final void update(View view, int i, int i2, int i3, int i4) {
        super.update(view, i, i2, i3, i4);
    }

    @Override
    public final void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, i2, i3);
    }
}
