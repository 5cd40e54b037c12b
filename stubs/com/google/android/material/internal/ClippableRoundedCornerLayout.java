/*
 * Only the whole view can be clipped here; Material's class can also clip to a given smaller
 * rectangle.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's ClippableRoundedCornerLayout: a FrameLayout whose content is clipped to
 * a rounded rectangle of the current corner radius.
 */
public class ClippableRoundedCornerLayout extends FrameLayout {
    private float mCornerRadius;

    public ClippableRoundedCornerLayout(Context context) {
        this(context, null);
    }

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void updateCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateOutline();
    }
}
