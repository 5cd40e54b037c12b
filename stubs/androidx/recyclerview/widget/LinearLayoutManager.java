package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;

/**
 * Stand-in for AndroidX LinearLayoutManager: items one after another in a vertical or horizontal
 * list, each as wide (or high) as the list.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int layoutItems(RecyclerView rv, int crossSize, int limit) {
        boolean vertical = mOrientation == VERTICAL;
        int count = rv.mAdapter.getItemCount();
        int at = 0;
        int position = 0;
        for (; position < count; position++) {
            if (rv.fillDone(position, at, limit)) {
                break;
            }
            RecyclerView.ViewHolder holder = rv.obtainHolder(position);
            Rect insets = rv.measureItem(holder.itemView, crossSize);
            if (vertical) {
                rv.placeItem(position, holder, insets, 0, at, -1);
                at += insets.top + holder.itemView.getMeasuredHeight() + insets.bottom;
            } else {
                rv.placeItem(position, holder, insets, at, 0, -1);
                at += insets.left + holder.itemView.getMeasuredWidth() + insets.right;
            }
        }
        return position;
    }

    /** The first item whose box shows in the list, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.firstVisiblePosition(-1);
    }

    /** Scrolls so that the item starts {@code offset} pixels below (or right of) the list's padded edge. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPositionWithOffset(position, offset);
        }
    }
}
