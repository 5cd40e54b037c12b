/*
 * Keeps the current page and offscreenPageLimit pages on each side instantiated from the adapter,
 * places them one page width apart, and moves between them by drag, fling, setCurrentItem or the
 * D-pad, reporting scrolls to listeners and the transformer. Unlike the library it has no page
 * margins, decor views, width factors or edge glow.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.raldarel.gallery.photomanager.DataSetChangeObserver;
import com.raldarel.gallery.photomanager.OnPageChangeListener;
import com.raldarel.gallery.photomanager.PageTransformer;
import com.raldarel.gallery.photomanager.PagerAdapter;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX ViewPager, working with the project's own {@link PagerAdapter},
 * {@link OnPageChangeListener} and {@link PageTransformer}. Pages are laid side by side one pager
 * width apart; the current page and {@code offscreenPageLimit} pages on each side are kept
 * instantiated. A horizontal drag moves the pages and, on release, settles on the nearest page
 * (or the next one after a fling); setCurrentItem and the arrow keys change page directly. No
 * settle animation. Page change listeners and the page transformer are told as pages move.
 * ActivityTask calls {@code populate()}, {@code setCurrentItemInternal(int, int, boolean, boolean)}
 * and sets {@code mPopulatePending}.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    /** {@link PagerAdapter#getItemPosition} results: keep the page where it is, or drop it. */
    static final int POSITION_UNCHANGED = -1;
    static final int POSITION_NONE = -2;

    /** An instantiated page: the adapter's object for it and its position. */
    static final class ItemInfo {
        Object object;
        int position;
    }

    PagerAdapter mAdapter;
    int mCurItem;
    int mOffscreenPageLimit = 1;
    final ArrayList<ItemInfo> mItems = new ArrayList<>();
    final ArrayList<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    OnPageChangeListener mOnPageChangeListener;
    PageTransformer mPageTransformer;
    DataSetChangeObserver mObserver;
    int mScrollState = SCROLL_STATE_IDLE;
    /** The "populate pending" flag: while set, populate waits. */
    public boolean mPopulatePending;

    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX, mDownY, mLastX;
    private boolean mBeingDragged;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledPagingTouchSlop();
        mMinimumVelocity = config.getScaledMinimumFlingVelocity();
        setFocusable(true);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- adapter

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate();
            mItems.clear();
            removeNonDecorViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) {
            if (mObserver == null) {
                mObserver = new DataSetChangeObserver(this, 2);
            }
            adapter.registerDataSetObserver(mObserver);
            mPopulatePending = false;
            populate(mCurItem);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    private void removeNonDecorViews() {
        // Every child is removed here; the library keeps views marked as decor.
        removeAllViews();
    }

    /** The adapter's data changed: pages are moved, dropped or added as its item positions say. */
    public void dataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int newCurrItem = mCurItem;
        mAdapter.startUpdate(this);
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == POSITION_NONE) {
                mItems.remove(i);
                i--;
                mAdapter.destroyItem(this, ii.position, ii.object);
                if (mCurItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(mCurItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == mCurItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
            }
        }
        mAdapter.finishUpdate();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).position >= count) {
                ItemInfo ii = mItems.remove(i--);
                mAdapter.startUpdate(this);
                mAdapter.destroyItem(this, ii.position, ii.object);
                mAdapter.finishUpdate();
            }
        }
        newCurrItem = Math.max(0, Math.min(newCurrItem, count - 1));
        boolean changed = newCurrItem != mCurItem;
        mCurItem = newCurrItem;
        populate(mCurItem);
        if (changed) {
            dispatchOnPageSelected(mCurItem);
        }
        requestLayout();
    }

    // ---------------------------------------------------------------- current item

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        mPopulatePending = false;
        setCurrentItemInternal(item, 0, true, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPopulatePending = false;
        setCurrentItemInternal(item, 0, smoothScroll, false);
    }

    /**
     * Makes {@code item} (clamped to the pages there are) the current page and shows it; page
     * listeners hear of it when it changes (or always when {@code always}).
     */
    public void setCurrentItemInternal(int item, int velocity, boolean smoothScroll, boolean always) {
        // Here velocity and smoothScroll go unused, so setCurrentItem(item, true) jumps like
        // setCurrentItem(item, false), whereas the library scrolls smoothly.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && mItems.size() != 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean dispatchSelected = mCurItem != item || always;
        mCurItem = item;
        populate(item);
        scrollToCurrent();
        if (dispatchSelected) {
            dispatchOnPageSelected(item);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        populate(mCurItem);
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    // ---------------------------------------------------------------- listeners

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.remove(listener);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored here; the library uses it to reverse the order in which
        // pages are drawn.
        mPageTransformer = transformer;
        requestLayout();
    }

    private ArrayList<OnPageChangeListener> allListeners() {
        ArrayList<OnPageChangeListener> all = new ArrayList<>(mOnPageChangeListeners);
        if (mOnPageChangeListener != null) {
            all.add(mOnPageChangeListener);
        }
        return all;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener l : allListeners()) {
            l.onPageSelected(position);
        }
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrolled(position, offset, offsetPixels);
        }
    }

    /** Sets the scroll state and tells the page listeners when it changes. */
    public void setScrollState(int newState) {
        if (mScrollState == newState) {
            return;
        }
        mScrollState = newState;
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrollStateChanged(newState);
        }
    }

    // ---------------------------------------------------------------- populate

    /** Instantiates the pages around the current one. */
    public void populate() {
        populate(mCurItem);
    }

    void populate(int newCurrentItem) {
        if (mAdapter == null || mPopulatePending) {
            return;
        }
        // The library throws IllegalStateException when getCount changed without the adapter
        // having notified; no such check is made here.
        int count = mAdapter.getCount();
        int start = Math.max(0, newCurrentItem - mOffscreenPageLimit);
        int end = Math.min(count - 1, newCurrentItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < start || ii.position > end) {
                mItems.remove(i--);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                // New pages are appended, so mItems is not kept in position order as it is in the
                // library.
                mItems.add(ii);
            }
        }
        ItemInfo cur = infoForPosition(newCurrentItem);
        mAdapter.setPrimaryItem(cur != null ? cur.object : null);
        mAdapter.finishUpdate();
        requestLayout();
        invalidate();
    }

    ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- measure and layout

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(ws, hs);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            if (ii == null || child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + ii.position * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!mBeingDragged) {
            scrollToCurrent();
        }
    }

    private void scrollToCurrent() {
        int dest = mCurItem * Math.max(0, pageWidth());
        if (getScrollX() != dest) {
            scrollTo(dest, 0);
        } else {
            onScrollPositionChanged(dest);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onScrollPositionChanged(l);
    }

    private void onScrollPositionChanged(int scrollX) {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        int position = scrollX / width;
        int offsetPixels = scrollX - position * width;
        dispatchOnPageScrolled(position, (float) offsetPixels / width, offsetPixels);
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float transformPos = (float) (child.getLeft() - getPaddingLeft() - scrollX) / width;
                mPageTransformer.transformPage(child, transformPos);
            }
        }
    }

    // ---------------------------------------------------------------- touch and keys

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mBeingDragged = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Unlike the library, children are not first asked whether they can scroll
                // horizontally themselves, so a horizontally scrolling child inside a page loses
                // the drag to the pager.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) * 0.5f > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent ev) {
        mBeingDragged = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                        startDrag(ev);
                    } else {
                        return true;
                    }
                }
                float delta = mLastX - ev.getX();
                mLastX = ev.getX();
                int max = (mAdapter.getCount() - 1) * pageWidth();
                int x = (int) Math.max(0, Math.min(max, getScrollX() + delta));
                scrollTo(x, 0);
                return true;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL also picks a target page here; the library returns to the current page
            // on cancel.
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int width = Math.max(1, pageWidth());
                    float pagePos = (float) getScrollX() / width;
                    int target;
                    // Example: at pagePos 1.3, a leftward fling gives page 2 and a slow release
                    // rounds to 1. The library uses a fixed fling distance instead of the touch
                    // slop, and without a fling it changes page only after about 60% of a page.
                    if (Math.abs(velocity) > mMinimumVelocity && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                        target = velocity < 0 ? (int) Math.floor(pagePos) + 1 : (int) Math.floor(pagePos);
                    } else {
                        target = Math.round(pagePos);
                    }
                    mBeingDragged = false;
                    // Settling and idle are reported back to back because the move is instant; the
                    // library stays SETTLING until its scroller finishes.
                    setScrollState(SCROLL_STATE_SETTLING);
                    setCurrentItemInternal(target, (int) velocity, true, false);
                    scrollToCurrent();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    /** Arrow and tab keys move one page; returns whether the key was used. */
    public boolean executeKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || mAdapter == null) {
            return false;
        }
        // Only the left and right D-pad keys page here; the library also handles Tab and first
        // moves focus between views inside the page.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (mCurItem > 0) {
                    setCurrentItem(mCurItem - 1);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mCurItem < mAdapter.getCount() - 1) {
                    setCurrentItem(mCurItem + 1);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        return direction < 0 ? getScrollX() > 0 : getScrollX() < (mAdapter.getCount() - 1) * pageWidth();
    }
}
