package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures children of a layout manager along one axis (start, end, size of the decorated child
 * and of the parent's space), so layout code can work the same for rows and columns.
 */
public abstract class BaseOrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * One scratch rectangle shared by every call that uses it; its contents hold only until the
     * next call fills it.
     */
    public final Rect tmpRect = new Rect();

    public BaseOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEnd(View child);

    public abstract int getDecoratedMeasurement(View child);

    public abstract int getDecoratedMeasurementInOther(View child);

    public abstract int getDecoratedStart(View child);

    public abstract int getEndAfterPadding();

    public abstract int getMode();

    public abstract int getSpaceAfterPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getViewEnd(View child);

    public abstract int getViewStart(View child);

    public abstract void offsetChildren(int amount);
}
