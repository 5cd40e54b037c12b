package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for AndroidX NestedScrollView: a vertical scroll view that reports its scroll range
 * and scrolls by a delta, smoothly or at once.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far the content can scroll: its height beyond the visible area (0 when it fits). */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        // AndroidX also counts the child's top and bottom margins; this stub does not.
        return Math.max(0, child.getHeight() - visible);
    }

    /** Scrolls by (dx, dy), animated when smooth is set. */
    public final void scrollOrSmoothScrollBy(int dx, int dy, boolean smooth) {
        if (smooth) {
            smoothScrollBy(dx, dy);
        } else {
            scrollBy(dx, dy);
        }
    }
}
