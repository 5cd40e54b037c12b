/*
 * Packs items into equal-width vertical columns, each under the column ending highest; full-span
 * items cross all columns below the lowest one.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX StaggeredGridLayoutManager: vertical columns of equal width, each item
 * going to the column that ends highest, so items of different heights pack without row gaps.
 * An item whose LayoutParams say {@code fullSpan} takes the whole width below every column.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public int mSpanCount;

    public StaggeredGridLayoutManager(int spanCount) {
        this(spanCount, VERTICAL);
    }

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        // The orientation is ignored here, unlike the library, which lays out horizontally for
        // HORIZONTAL.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    int layoutItems(RecyclerView rv, int crossSize, int limit) {
        int count = rv.mAdapter.getItemCount();
        int[] bottoms = new int[mSpanCount];
        int position = 0;
        for (; position < count; position++) {
            int shortest = 0;
            int lowest = 0;
            for (int s = 0; s < mSpanCount; s++) {
                if (bottoms[s] < bottoms[shortest]) {
                    shortest = s;
                }
                lowest = Math.max(lowest, bottoms[s]);
            }
            if (rv.fillDone(position, bottoms[shortest], limit)) {
                break;
            }
            RecyclerView.ViewHolder holder = rv.obtainHolder(position);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            boolean full = lp instanceof LayoutParams && ((LayoutParams) lp).fullSpan;
            if (full) {
                Rect insets = rv.measureItem(holder.itemView, crossSize);
                rv.placeItem(position, holder, insets, 0, lowest, -1);
                int end = lowest + insets.top + holder.itemView.getMeasuredHeight() + insets.bottom;
                for (int s = 0; s < mSpanCount; s++) {
                    bottoms[s] = end;
                }
            } else {
                int left = crossSize * shortest / mSpanCount;
                int width = crossSize * (shortest + 1) / mSpanCount - left;
                Rect insets = rv.measureItem(holder.itemView, width);
                rv.placeItem(position, holder, insets, left, bottoms[shortest], shortest);
                bottoms[shortest] += insets.top + holder.itemView.getMeasuredHeight() + insets.bottom;
            }
        }
        return position;
    }

    /**
     * For each column, the first item in it that shows in the list (NO_POSITION if none).
     * A null array gets a new one.
     */
    public int[] findFirstVisibleItemPositions(int[] into) {
        // A too-short array is replaced here; the library throws IllegalArgumentException instead.
        if (into == null || into.length < mSpanCount) {
            into = new int[mSpanCount];
        }
        for (int s = 0; s < mSpanCount; s++) {
            into[s] = mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.firstVisiblePosition(s);
        }
        return into;
    }

    /** Checks the columns for gaps left by changed items and lays the items out again to close them. */
    public boolean checkForGaps() {
        if (mRecyclerView == null || getChildCount() == 0) {
            return false;
        }
        // Here any attached grid with children just lays out again and returns true; the library
        // first looks for gaps and returns false when it finds none.
        mRecyclerView.requestLayout();
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /** Item layout params with the full-width flag. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public boolean fullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return fullSpan;
        }
    }
}
