package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A thumb and a label bubble drawn over the right edge of a list. ScrollListener (kind 4) moves
 * the thumb with the list, shows it while the list scrolls and puts the label of the position under
 * the thumb in the bubble; hideTask (TaskRunnable2 kind 1) hides it again when scrolling stops.
 */
public class FastScroller extends FrameLayout {
    public final TaskRunnable2 hideTask = new TaskRunnable2(this, 1);
    public boolean autoHide = true;
    public boolean showLabel = true;
    public LabelProvider labelProvider;
    public ViewPropertyAnimator animator;
    /** How far the thumb can travel, in pixels. */
    public float scrollRange;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView recyclerView;
    private final View thumb;
    private final TextView bubble;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumb = new View(context);
        thumb.setBackgroundColor(Color.GRAY);
        // The thumb is 8 by 48 dp, converted to pixels; at density 2 that is 16 by 96.
        addView(thumb, new LayoutParams((int) (8 * density), (int) (48 * density), Gravity.END));
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setTextColor(Color.WHITE);
        bubble.setVisibility(View.GONE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    /** Follows the list's scrolling from now on. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new ScrollListener(this, 4));
    }

    public static View getThumb(FastScroller fastScroller) {
        return fastScroller.thumb;
    }

    public static View getBubble(FastScroller fastScroller) {
        return fastScroller.bubble;
    }

    public static TextView getBubbleText(FastScroller fastScroller) {
        // The bubble is itself the TextView, so this returns the same view as getBubble.
        return fastScroller.bubble;
    }

    public static void setThumbPosition(FastScroller fastScroller, float y) {
        fastScroller.thumb.setY(y);
        // Keeps the bubble's bottom on the thumb's top, clamped at 0 so it never rises above the
        // top edge.
        fastScroller.bubble.setY(Math.max(0, y - fastScroller.bubble.getHeight()));
    }

    public void prepareScroll() {
        // Height minus thumb height, so the thumb cannot pass the bottom. It is 0 before layout or
        // when the thumb is taller than the view.
        scrollRange = Math.max(0, getHeight() - thumb.getHeight());
    }

    /** The adapter position whose items sit at thumb offset y. */
    public int positionToIndex(float y) {
        int count = recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // An empty list or no room to travel gives position 0, and no division by a zero range
        // happens.
        if (count == 0 || scrollRange <= 0) {
            return 0;
        }
        // Example: y 150 in a range of 300 with 40 items gives 20; y equal to the range gives 40,
        // which is clamped to 39.
        int index = (int) (y / scrollRange * count);
        return Math.max(0, Math.min(count - 1, index));
    }

    public void updateLabel() {
        if (labelProvider != null) {
            // The label follows the thumb's current y, so call this after setThumbPosition.
            bubble.setText(labelProvider.getLabel(positionToIndex(thumb.getY())));
            bubble.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // Resets alpha to 1, undoing the fade that handleSecondAction starts.
        setAlpha(1f);
        if (showLabel && labelProvider != null) {
            bubble.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the bubble only. */
    public static void handleFirstAction(FastScroller fastScroller) {
        fastScroller.bubble.setVisibility(View.GONE);
    }

    /** Fades the whole scroller out. */
    public static void handleSecondAction(FastScroller fastScroller) {
        fastScroller.bubble.setVisibility(View.GONE);
        fastScroller.animator = fastScroller.animate().alpha(0f).setDuration(200);
    }
}
