package com.raldarel.gallery.photomanager.superwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.raldarel.gallery.photomanager.DataSetChangeObserver;
import com.raldarel.gallery.photomanager.MainThreadTask;
import com.raldarel.gallery.photomanager.MultiGestureListener;
import com.raldarel.gallery.photomanager.ScrollStates;

/**
 * A list that lays its adapter's items out side by side and scrolls them horizontally (the
 * timeline's recent strip). Gestures go to a MultiGestureListener (mode 1), which moves
 * {@link #mCurrentX}, flings {@link #mScroller} and reports taps through the AdapterView
 * listeners; the layout pass adds and drops child views so that only the visible items exist.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter mAdapter;
    public final Scroller mScroller;
    /** Scroll position (content x at the left edge) the next layout pass moves to. */
    public int mCurrentX;
    /** Largest scroll position; unknown (unbounded) until the last item has been laid out. */
    public int mMaxX = Integer.MAX_VALUE;
    /** Adapter position of the first child view. */
    public int mLeftViewIndex;
    /** Adapter position after the last child view. */
    public int mRightViewIndex;
    /** Set when a touch stopped a running fling, so that touch selects nothing. */
    public boolean mReceivedInvalidKeyIn;
    public View mPressedChild;
    public View.OnClickListener mOnClickListener;
    /** Set by the adapter observer: the next layout pass rebuilds the children. */
    public boolean dataChanged;

    /** Scroll position the children are currently placed for. */
    private int mLayoutX;
    /** Content x of the first child's left edge and of the last child's right edge. */
    private int mLeftEdgeX;
    private int mRightEdgeX;
    private ScrollStates mScrollState = ScrollStates.SCROLL_STATE_IDLE;
    private final GestureDetector mGestureDetector;
    private final DataSetChangeObserver mObserver = new DataSetChangeObserver(this, 3);
    private final Rect mHitRect = new Rect();

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new MultiGestureListener(this));
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is let go first, so its changes no longer mark this list dirty.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Scroll position and extent from the old adapter do not carry over; the next layout pass
        // refills from item 0.
        resetLayout();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** AdapterView refuses plain click listeners; this list calls it when a tap hits no item. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /** Back to the start: no children placed, scrolled to 0, end not known yet. */
    public void resetLayout() {
        // A fling still running would otherwise move the new content on the next pass.
        mScroller.forceFinished(true);
        mCurrentX = 0;
        mLayoutX = 0;
        mMaxX = Integer.MAX_VALUE;
        mLeftViewIndex = 0;
        mRightViewIndex = 0;
        mLeftEdgeX = 0;
        mRightEdgeX = 0;
        setCurrentScrollState(ScrollStates.SCROLL_STATE_IDLE);
    }

    public void setCurrentScrollState(ScrollStates state) {
        mScrollState = state;
    }

    public void clearPressedState() {
        if (mPressedChild != null) {
            mPressedChild.setPressed(false);
            refreshDrawableState();
            mPressedChild = null;
        }
    }

    /** Drops what an earlier touch left behind (the pressed child). */
    public void clearTouchState() {
        clearPressedState();
    }

    /**
     * disallow is unboxed, so it must not be null.
     */
    public void setDisallowParentIntercept(Boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Index of the child under (x, y), or -1. */
    public int getChildIndex(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            // Hit rects are in this view's coordinates, so x and y must be too; the first match
            // wins.
            getChildAt(i).getHitRect(mHitRect);
            if (mHitRect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the placed children by dx (positive moves the content left) and makes the children
     * cover the view again: items scrolled out are removed, items scrolled in are added.
     */
    public void fillList(int dx) {
        // Example: width 300, items 100 wide, children 0-2 at mLayoutX 0. fillList(150) adds items
        // 3 and 4 (right edge 500), then drops item 0 (left edge 100), leaving items 1-4.
        mLayoutX += dx;
        if (mAdapter == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int count = mAdapter.getCount();
        // With no children, as after a reset, the strip is rebuilt from item 0 at content x 0
        // whatever mLayoutX is. Items left of the view are dropped further down.
        if (getChildCount() == 0) {
            mLeftViewIndex = 0;
            mRightViewIndex = 0;
            mLeftEdgeX = 0;
            mRightEdgeX = 0;
        }
        // Adding comes before removing, so the edge values always match the children present.
        // mRightViewIndex never passes count.
        while (mRightEdgeX < mLayoutX + width && mRightViewIndex < count) {
            View child = addItem(mRightViewIndex, -1);
            mRightEdgeX += child.getMeasuredWidth();
            mRightViewIndex++;
        }
        while (mLeftEdgeX > mLayoutX && mLeftViewIndex > 0) {
            // The index moves first: the item added as child 0 is the one left of the current
            // first.
            mLeftViewIndex--;
            View child = addItem(mLeftViewIndex, 0);
            mLeftEdgeX -= child.getMeasuredWidth();
        }
        while (getChildCount() > 0) {
            View first = getChildAt(0);
            // Stops at the first child still reaching past mLayoutX, so a partly shown item stays.
            if (mLeftEdgeX + first.getMeasuredWidth() > mLayoutX) {
                break;
            }
            mLeftEdgeX += first.getMeasuredWidth();
            removeViewInLayout(first);
            mLeftViewIndex++;
        }
        while (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            // A child is dropped only when it starts at or past the right edge of the view.
            if (mRightEdgeX - last.getMeasuredWidth() < mLayoutX + width) {
                break;
            }
            mRightEdgeX -= last.getMeasuredWidth();
            removeViewInLayout(last);
            mRightViewIndex--;
        }
        // Only once the last item is placed is the end known. Example: five items of 100 in width
        // 300 give mMaxX 200; content narrower than the view gives 0.
        if (mRightViewIndex >= count) {
            mMaxX = Math.max(0, mRightEdgeX - width);
        }
    }

    private View addItem(int position, int index) {
        // No view is handed back for reuse: every item added comes from a fresh getView.
        View child = mAdapter.getView(position, null, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Without params the item is as wide as its content and as tall as the list.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Only a fixed width is imposed; MATCH_PARENT and WRAP_CONTENT both measure to the
        // content.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Height is always the inner height. The max with 0 keeps the spec valid when padding
        // exceeds the height before the first layout.
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        return child;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // A size or data change rebuilds every child but keeps the scroll position, which
        // resetLayout alone would set to 0.
        if (dataChanged || changed) {
            int keepX = mCurrentX;
            resetLayout();
            removeAllViewsInLayout();
            mCurrentX = keepX;
            dataChanged = false;
        }
        // Advances a running fling to its current position.
        if (mScroller.computeScrollOffset()) {
            mCurrentX = mScroller.getCurrX();
        }
        // The end is only known once the last item is placed, so fill before clamping.
        fillList(mCurrentX - mLayoutX);
        // Example: mMaxX 200 and a fling at 260 stop at 200; the fling is ended and the children
        // placed again for 200.
        if (mCurrentX > mMaxX || mCurrentX < 0) {
            mCurrentX = Math.max(0, Math.min(mCurrentX, mMaxX));
            mScroller.forceFinished(true);
            fillList(mCurrentX - mLayoutX);
        }
        // The first child may start left of the padding. Example: mLeftEdgeX 100 and mLayoutX 150
        // put it 50 px past the left padding.
        int x = getPaddingLeft() + mLeftEdgeX - mLayoutX;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // A task is posted on each pass while the scroller runs; once it is done, a fling state
        // falls back to idle.
        if (!mScroller.isFinished()) {
            post(new MainThreadTask(this, 1));
        } else if (mScrollState == ScrollStates.SCROLL_STATE_FLING) {
            setCurrentScrollState(ScrollStates.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Items take no touches of their own: the whole gesture goes to the detector.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // UP or CANCEL ends the gesture: the press highlight goes and the parent may intercept
        // again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clearPressedState();
            setDisallowParentIntercept(Boolean.FALSE);
            // A fling started by this gesture keeps its state; onLayout sets idle when the fling
            // ends.
            if (mScroller.isFinished()) {
                setCurrentScrollState(ScrollStates.SCROLL_STATE_IDLE);
            }
        }
        return handled;
    }
}
