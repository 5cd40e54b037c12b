/*
 * Maps start, end, size, padding and offset queries onto one axis of a RecyclerView LayoutManager,
 * so the same layout code runs on either axis. Orientation 0 selects the horizontal axis (left,
 * right, width). Every other value selects the vertical axis (top, bottom, height). Each method
 * switches on the orientation and reads the layoutManager held by BaseOrientationHelper. The
 * view-bound methods share that base class's tmpRect.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOrientationHelper extends BaseOrientationHelper {
    public final int orientation;

    public RecyclerOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    @Override
    public final int getDecoratedEnd(View child) {
        // Adds the end margin: a decorated right of 120 with rightMargin 8 gives 128 in horizontal
        // orientation.
        switch (this.orientation) {
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                return this.layoutManager.getDecoratedBottom(child) + params.bottomMargin;
            }
            case 0:
                break;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        return this.layoutManager.getDecoratedRight(child) + params.rightMargin;
    }

    @Override
    public final int getDecoratedMeasurement(View child) {
        // Counts the decorated size plus both margins on the axis: a decorated width of 100 with
        // margins 4 and 6 gives 110 horizontally.
        switch (this.orientation) {
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            }
            case 0:
                break;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int getDecoratedMeasurementInOther(View child) {
        // The same measurement taken on the cross axis. Horizontal orientation returns the height
        // plus the top and bottom margins, and vertical orientation returns the width plus the
        // side margins.
        switch (this.orientation) {
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                return this.layoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            }
            case 0:
                break;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int getDecoratedStart(View child) {
        // Subtracts the start margin: a decorated top of 50 with topMargin 10 gives 40 in vertical
        // orientation.
        switch (this.orientation) {
            default: {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                return this.layoutManager.getDecoratedTop(child) - params.topMargin;
            }
            case 0:
                break;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        return this.layoutManager.getDecoratedLeft(child) - params.leftMargin;
    }

    @Override
    public final int getEndAfterPadding() {
        // Edge where content must stop: a height of 800 minus paddingBottom 20 gives 780
        // vertically.
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
            }
            case 0:
                break;
        }
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override
    public final int getMode() {
        // Returns the LayoutManager's measure-spec mode for this axis: width mode for horizontal,
        // height mode otherwise.
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeightMode();
            }
            case 0:
                break;
        }
        return this.layoutManager.getWidthMode();
    }

    @Override
    public final int getSpaceAfterPadding() {
        // Length left between both paddings: a height of 800 with paddingTop 30 and paddingBottom
        // 20 gives 750.
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
            }
            case 0:
                break;
        }
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
    }

    @Override
    public final int getStartPadding() {
        switch (this.orientation) {
            default: {
                return this.layoutManager.getPaddingTop();
            }
            case 0:
                break;
        }
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getTotalSpace() {
        // Full size including padding, unlike getSpaceAfterPadding.
        switch (this.orientation) {
            default: {
                return this.layoutManager.getHeight();
            }
            case 0:
                break;
        }
        return this.layoutManager.getWidth();
    }

    @Override
    public final int getViewEnd(View child) {
        switch (this.orientation) {
            default: {
                // Passing true includes decoration insets and applies the child's transformation,
                // but margins are not added. The result goes into the shared tmpRect, so the edge
                // is read at once, before another call overwrites it.
                this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
                return this.tmpRect.bottom;
            }
            case 0:
                break;
        }
        this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
        return this.tmpRect.right;
    }

    @Override
    public final int getViewStart(View child) {
        switch (this.orientation) {
            default: {
                // Reads the leading edge of the same transformed box as getViewEnd, also without
                // margins, unlike getDecoratedStart.
                this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
                return this.tmpRect.top;
            }
            case 0:
                break;
        }
        this.layoutManager.getTransformedBoundingBox(child, true, this.tmpRect);
        return this.tmpRect.left;
    }

    @Override
    public final void offsetChildren(int amount) {
        switch (this.orientation) {
            default: {
                // A positive amount moves every child down in vertical orientation, or right in
                // horizontal orientation, by that many pixels.
                this.layoutManager.offsetChildrenVertical(amount);
                return;
            }
            case 0:
                break;
        }
        this.layoutManager.offsetChildrenHorizontal(amount);
    }
}
