/*
 * Reacts to RecyclerView scrolling for one target chosen by kind, which also fixes the type target
 * is cast to. On scroll-state changes, kinds 1, 2 and 3 show a scroll-to-top control and hide a
 * panel while the list is away from its first item, and restore both at the top. Kind 4 either
 * schedules hiding a FastScroller or shows it. On each scroll, kind 0 recomputes a GalleryView's
 * scrollability and thumb geometry, and every kind from 4 upward moves the FastScroller thumb and
 * label and gates its SwipeRefreshLayout.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.gallery.photomanager.utilsClasses.g_SharedPref;

public final class ScrollListener extends RecyclerViewScrollListener {
    /**
     * Selects both the behaviour and the type target is cast to; a target of the wrong type throws
     * ClassCastException at the first callback that casts it.
     */
    public final int kind;
    public final Object target;

    public ScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        boolean z;
        switch (kind) {
            case 0:
                break;
            case 1:
                AlbumFragment bannerLoader = (AlbumFragment) target;
                // The layout manager checked follows the saved view type. Away from the first
                // item, the scroll-to-top button is shown and the sort panel is hidden. At the first
                // item, the button becomes invisible and the panel returns.
                if (g_SharedPref.getViewtype(bannerLoader.getActivity()).equals("grid")) {
                    if (bannerLoader.gridLayoutManager.findFirstVisibleItemPosition() != 0) {
                        bannerLoader.binding.scrollToTopButton.setVisibility(View.VISIBLE);
                        AlbumFragment.hideSortPanel(bannerLoader);
                        return;
                    }
                    bannerLoader.binding.scrollToTopButton.setVisibility(View.INVISIBLE);
                    AlbumFragment.showSortPanel(bannerLoader);
                    return;
                } else if (bannerLoader.linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                    bannerLoader.binding.scrollToTopButton.setVisibility(View.VISIBLE);
                    AlbumFragment.hideSortPanel(bannerLoader);
                    return;
                } else {
                    bannerLoader.binding.scrollToTopButton.setVisibility(View.INVISIBLE);
                    AlbumFragment.showSortPanel(bannerLoader);
                    return;
                }
            case 2:
                // Both the layout manager and the binding are static on TimeLineFragment; target
                // is cast only to call hideBar and showBar.
                StaggeredGridLayoutManager staggeredGridLayoutManager = TimeLineFragment.layoutManager;
                // findFirstVisibleItemPositions fills one slot per span, so the array is sized to
                // the span count.
                int[] iArr = new int[staggeredGridLayoutManager.mSpanCount];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(iArr);
                int i2 = TimeLineFragment.layoutManager.findFirstVisibleItemPositions(null)[0];
                int length = iArr.length;
                int i3 = 0;
                // The list counts as scrolled away if any span's first visible item is not 0. With
                // three spans, [0, 0, 0] hides the button and shows the bar, while [0, 1, 2] shows
                // the button and hides the bar.
                while (true) {
                    if (i3 >= length) {
                        z = false;
                        break;
                    } else if (iArr[i3] != 0) {
                        z = true;
                        break;
                    } else {
                        i3++;
                    }
                }
                if (z) {
                    TimeLineFragment.binding.imgScrollToTop.setVisibility(View.VISIBLE);
                    ((TimeLineFragment) target).hideBar();
                    return;
                }
                TimeLineFragment.binding.imgScrollToTop.setVisibility(View.INVISIBLE);
                TimeLineFragment.showBar((TimeLineFragment) target);
                return;
            case 3:
                // Mirrors kind 1 for video albums: the saved video view type picks the grid or
                // linear layout manager, and a menu takes the place of the sort panel.
                VideoAlbumFragment appOpenAdLoader = (VideoAlbumFragment) target;
                if (g_SharedPref.getViewtypeVideo(appOpenAdLoader.getActivity()).equals("gridVideo")) {
                    if (appOpenAdLoader.gridLayoutManager.findFirstVisibleItemPosition() != 0) {
                        appOpenAdLoader.scrollToTopButton.setVisibility(View.VISIBLE);
                        VideoAlbumFragment.hideMenu(appOpenAdLoader);
                        return;
                    }
                    appOpenAdLoader.scrollToTopButton.setVisibility(View.INVISIBLE);
                    VideoAlbumFragment.showMenu(appOpenAdLoader);
                    return;
                } else if (appOpenAdLoader.linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                    appOpenAdLoader.scrollToTopButton.setVisibility(View.VISIBLE);
                    VideoAlbumFragment.hideMenu(appOpenAdLoader);
                    return;
                } else {
                    appOpenAdLoader.scrollToTopButton.setVisibility(View.INVISIBLE);
                    VideoAlbumFragment.showMenu(appOpenAdLoader);
                    return;
                }
            case 4:
                NullChecks.checkNotNull(recyclerView, "recyclerView");
                FastScroller fastScroller = (FastScroller) target;
                // A disabled scroller ignores state changes entirely.
                if (fastScroller.isEnabled()) {
                    TaskRunnable2 taskRunnable2 = fastScroller.hideTask;
                    // i is the new scroll state: 0 is idle, 1 is dragging, and any other value
                    // (settling) changes nothing.
                    if (i == 0) {
                        // On idle, hideTask is posted to run after 1000 ms, but only with autoHide
                        // on and the thumb not selected.
                        if (fastScroller.autoHide && !FastScroller.getThumb(fastScroller).isSelected()) {
                            fastScroller.getHandler().postDelayed(taskRunnable2, 1000L);
                            return;
                        }
                        return;
                    } else if (i != 1) {
                        return;
                    } else {
                        // On drag, any pending hideTask and any running animation are dropped
                        // first, so a hide queued earlier cannot fire during the drag.
                        fastScroller.getHandler().removeCallbacks(taskRunnable2);
                        ViewPropertyAnimator viewPropertyAnimator = fastScroller.animator;
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator.cancel();
                        }
                        z = FastScroller.getBubble(fastScroller).getVisibility() == View.VISIBLE;
                        if (!z) {
                            fastScroller.show();
                        }
                        if (!fastScroller.showLabel || fastScroller.labelProvider == null) {
                            return;
                        }
                        fastScroller.updateLabel();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3;
        int i4;
        boolean enabled;
        switch (kind) {
            case 0:
                GalleryView galleryView = (GalleryView) target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int computeVerticalScrollRange = galleryView.recyclerView.computeVerticalScrollRange();
                int i6 = galleryView.viewHeight;
                int i7 = galleryView.minThumbSize;
                boolean z = true;
                // A direction is scrollable only when its content range exceeds the view size and
                // the view is at least minThumbSize long; the horizontal flag uses the same rule
                // with the width.
                galleryView.verticalScrollable = computeVerticalScrollRange - i6 > 0 && i6 >= i7;
                int computeHorizontalScrollRange = galleryView.recyclerView.computeHorizontalScrollRange();
                int i8 = galleryView.viewWidth;
                if (computeHorizontalScrollRange - i8 <= 0 || i8 < i7) {
                    z = false;
                }
                galleryView.horizontalScrollable = z;
                // With neither direction scrollable, the state is forced back to 0 and no thumb
                // geometry is touched.
                if (!galleryView.verticalScrollable && !z) {
                    if (galleryView.scrollState != 0) {
                        galleryView.setScrollState(0);
                        return;
                    }
                    return;
                }
                if (galleryView.verticalScrollable) {
                    // Thumb offset is the view size times (offset plus half the view), divided by
                    // the range, computed in float and truncated. Thumb length is the view's share
                    // of the range in integer division, capped at the view size. For height 1000,
                    // range 4000 and offset 1000, the offset is 1000 × 1500 / 4000 = 375 and the
                    // length is min(1000, 1000000 / 4000) = 250.
                    galleryView.verticalThumbOffset = (int) ((i6 * (computeVerticalScrollOffset + (((float) i6) / 2.0f))) / computeVerticalScrollRange);
                    galleryView.verticalThumbLength = Math.min(i6, (i6 * i6) / computeVerticalScrollRange);
                }
                if (galleryView.horizontalScrollable) {
                    galleryView.horizontalThumbOffset = (int) ((i8 * (computeHorizontalScrollOffset + (((float) i8) / 2.0f))) / computeHorizontalScrollRange);
                    galleryView.horizontalThumbLength = Math.min(i8, (i8 * i8) / computeHorizontalScrollRange);
                }
                // Only states 0 and 1 move to 1; any other state is left as it is.
                int i9 = galleryView.scrollState;
                if (i9 == 0 || i9 == 1) {
                    galleryView.setScrollState(1);
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                NullChecks.checkNotNull(recyclerView, "recyclerView");
                FastScroller fastScroller = (FastScroller) target;
                // The thumb follows the list only while it is not selected and the scroller is
                // enabled.
                if (!FastScroller.getThumb(fastScroller).isSelected() && fastScroller.isEnabled()) {
                    fastScroller.prepareScroll();
                    int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
                    // The offset is taken as a fraction of the scrollable distance, range minus
                    // extent. When the content fits the view, that distance is 0 or less and is
                    // clamped to 1, which avoids dividing by zero. For range 5000, extent 1000 and
                    // offset 2000, the fraction is 0.5, which places the thumb at half of
                    // scrollRange.
                    int computeVerticalScrollRange2 = recyclerView.computeVerticalScrollRange() - computeVerticalScrollExtent;
                    if (computeVerticalScrollRange2 <= 0) {
                        computeVerticalScrollRange2 = 1;
                    }
                    float computeVerticalScrollOffset2 = ((float) recyclerView.computeVerticalScrollOffset()) / ((float) computeVerticalScrollRange2);
                    float f = fastScroller.scrollRange * computeVerticalScrollOffset2;
                    FastScroller.setThumbPosition(fastScroller, f);
                    if (fastScroller.showLabel) {
                        int positionToIndex = fastScroller.positionToIndex(f);
                        LabelProvider labelProvider = fastScroller.labelProvider;
                        if (labelProvider != null) {
                            // The label index comes from the thumb position, and labelProvider
                            // must be a FilterPresetHolder or the cast throws.
                            FastScroller.getBubbleText(fastScroller).setText(((FilterPresetHolder) labelProvider).getLabel(positionToIndex));
                        }
                    }
                }
                // Runs even when the thumb branch above was skipped.
                SwipeRefreshLayout swipeRefreshLayout = fastScroller.swipeLayout;
                if (swipeRefreshLayout != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Other layout managers count as being at position 0, and an empty list has
                    // top 0.
                    if (layoutManager instanceof LinearLayoutManager) {
                        i3 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        i3 = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
                    } else {
                        i3 = 0;
                    }
                    if (recyclerView.getChildCount() == 0) {
                        i4 = 0;
                    } else {
                        i4 = recyclerView.getChildAt(0).getTop();
                    }
                    // Pull-to-refresh stays enabled only when position 0 is first and its top is
                    // not above the list edge; position 0 with top -12 disables it.
                    if (i3 != 0 || i4 < 0) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                    swipeRefreshLayout.setEnabled(enabled);
                    return;
                }
                return;
        }
    }
}
