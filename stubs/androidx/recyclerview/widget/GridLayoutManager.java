package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;

/**
 * Stand-in for AndroidX GridLayoutManager: a vertical grid of {@code spanCount} equal columns;
 * each item takes as many columns as its SpanSizeLookup says, and a row is as high as its
 * highest item.
 */
public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, VERTICAL, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        mSpanSizeLookup = lookup == null ? new DefaultSpanSizeLookup() : lookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    int layoutItems(RecyclerView rv, int crossSize, int limit) {
        int count = rv.mAdapter.getItemCount();
        int rowTop = 0;
        int rowHeight = 0;
        int span = 0;
        int position = 0;
        for (; position < count; position++) {
            int size = Math.min(mSpanCount, Math.max(1, mSpanSizeLookup.getSpanSize(position)));
            if (span + size > mSpanCount) {
                rowTop += rowHeight;
                rowHeight = 0;
                span = 0;
            }
            if (span == 0 && rv.fillDone(position, rowTop, limit)) {
                break;
            }
            int left = crossSize * span / mSpanCount;
            int width = crossSize * (span + size) / mSpanCount - left;
            RecyclerView.ViewHolder holder = rv.obtainHolder(position);
            Rect insets = rv.measureItem(holder.itemView, width);
            rv.placeItem(position, holder, insets, left, rowTop, span);
            rowHeight = Math.max(rowHeight, insets.top + holder.itemView.getMeasuredHeight() + insets.bottom);
            span += size;
        }
        return position;
    }

    /** How many columns an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    /** Every item takes one column. */
    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
