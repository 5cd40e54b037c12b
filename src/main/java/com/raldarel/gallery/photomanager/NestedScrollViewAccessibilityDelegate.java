/*
 * Reports a NestedScrollView to accessibility services as a vertical ScrollView and carries out
 * their scroll requests. Events say whether the view can scroll and where it is. Node info offers
 * only the directions that can still move. performAccessibilityAction moves by one visible page,
 * clamped to the scroll range. Each method lets the base delegate run first, and the host must be
 * a NestedScrollView, since every method casts it.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * The AccessibilityDelegate for {@link NestedScrollView}.
 * Besides the things {@link AccessibilityDelegate} does, it adds:
 * - Scrollable flag.
 * - Scrollable and scrolling actions.
 */
public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegate {

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);

        final NestedScrollView nsvHost = (NestedScrollView) host;
        // Naming the platform ScrollView class lets accessibility services treat the view as a
        // standard scroll container.
        event.setClassName(ScrollView.class.getName());

        final boolean scrollable = nsvHost.getScrollRange() > 0;
        event.setScrollable(scrollable);
        event.setScrollX(nsvHost.getScrollX());
        event.setScrollY(nsvHost.getScrollY());
        AccessibilityUtils.setScrollX(event, nsvHost.getScrollX());
        AccessibilityUtils.setScrollRange(event, nsvHost.getScrollRange());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        final NestedScrollView nsvHost = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());

        // A disabled view, or one whose content fits (scroll range 0), gets no scroll actions and
        // is not flagged scrollable here.
        if (nsvHost.isEnabled()) {
            final int scrollRange = nsvHost.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Actions match the position: at scrollY 0 with range 500 only the down actions
                // are added, at scrollY 500 only the up ones, and in between both.
                if (nsvHost.getScrollY() > 0) {
                    info.addAction(AccessibilityAction.SCROLL_UP);
                    info.addAction(AccessibilityAction.SCROLL_UP_FALLBACK);
                }
                if (nsvHost.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityAction.SCROLL_DOWN);
                    info.addAction(AccessibilityAction.SCROLL_DOWN_FALLBACK);
                }
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        final NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }

        int viewHeight = nsvHost.getHeight();
        final Rect bounds = new Rect();
        // When the view is untransformed and partly on screen, the visible height is used so that
        // a page step does not skip content hidden off screen; otherwise the full height stays.
        if (nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(bounds)) {
            viewHeight = bounds.height();
        }

        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                final int viewportHeight = viewHeight - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                // Example: height 1000 with padding top 20 and bottom 30 gives a 950 viewport; at
                // scrollY 200 with range 1500 the target is 1150, a move of 950.
                final int targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight,
                        nsvHost.getScrollRange());
                // At the end of the range the target equals scrollY, nothing moves, and false
                // reports that the action was not performed.
                if (targetScrollY != nsvHost.getScrollY()) {
                    // The horizontal delta also brings scrollX back to 0 along with the vertical
                    // page move.
                    nsvHost.scrollOrSmoothScrollBy(0 - nsvHost.getScrollX(),
                            targetScrollY - nsvHost.getScrollY(), true);
                    return true;
                }
                return false;
            }
            case android.R.id.accessibilityActionScrollDown: {
                final int viewportHeight = viewHeight - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                final int targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight,
                        nsvHost.getScrollRange());
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.scrollOrSmoothScrollBy(0 - nsvHost.getScrollX(),
                            targetScrollY - nsvHost.getScrollY(), true);
                    return true;
                }
                return false;
            }
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp: {
                final int viewportHeight = viewHeight - nsvHost.getPaddingBottom()
                        - nsvHost.getPaddingTop();
                // Scrolling back stops at 0: at scrollY 300 with a 950 viewport the target is 0, a
                // move of -300.
                final int targetScrollY = Math.max(nsvHost.getScrollY() - viewportHeight, 0);
                if (targetScrollY != nsvHost.getScrollY()) {
                    nsvHost.scrollOrSmoothScrollBy(0 - nsvHost.getScrollX(),
                            targetScrollY - nsvHost.getScrollY(), true);
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

}
