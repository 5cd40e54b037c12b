/*
 * Gesture callbacks for three kinds of target, chosen by mode: 0 treats the target as a
 * SwipeTarget, 1 as a HorizontalListView, and 2 as a GalleryPageHolder2 whose fragment is a
 * TimeLineFragment. Each override switches on mode and casts target to match, so mode and target
 * type must agree. For the list, onDown stops any running fling and records in
 * mReceivedInvalidKeyIn whether it did; the later tap and long-press handlers read that flag and
 * ignore the touch. In mode 2, horizontal flings slide a shared recent card in or out, and a
 * single tap opens RecentActivity.
 */
package com.raldarel.gallery.photomanager;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;

import com.raldarel.gallery.photomanager.Activityy.RecentActivity;
import com.raldarel.gallery.photomanager.superwidget.HorizontalListView;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Typed only as Object; each handler casts it according to mode.
     */
    public final Object target;
    /**
     * Public and not final, so changing it after construction changes how target is cast on the
     * next event.
     */
    public int mode = 0;

    /**
     * Mode 2 constructor, for the timeline page holder.
     */
    public MultiGestureListener(GalleryPageHolder2 holder)
    {
        this(holder, 2);
    }

    /**
     * Mode 1 constructor, for the horizontal list.
     */
    public MultiGestureListener(HorizontalListView horizontalListViewq)
    {
        this(horizontalListViewq, 1);
    }

    /**
     * General constructor; mode 0 with a SwipeTarget is reached only through this one.
     */
    public MultiGestureListener(Object o, int mode)
    {
        this.mode = mode;
        this.target = o;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {

        // Every branch returns the base result, so double taps are never consumed here.
        switch (this.mode)
        {
            case 1:
                return super.onDoubleTap(event);
            case 2:
            {
                ((GalleryPageHolder2)this.target).getClass();

                return super.onDoubleTap(event);
            }
            default:
                return super.onDoubleTap(event);
        }
    }

    @Override
    public final boolean onDown(MotionEvent event) {

        switch (this.mode)
        {
            case 1:
            {
                HorizontalListView horizontalListView = (HorizontalListView) this.target;
                Scroller scroller = horizontalListView.mScroller;
                // A touch that stops a running fling does not select a child
                horizontalListView.mReceivedInvalidKeyIn = !scroller.isFinished();
                // The flag above must be read before forceFinished, because isFinished is always
                // true once the scroller has been stopped.
                scroller.forceFinished(true);
                horizontalListView.setCurrentScrollState(ScrollStates.SCROLL_STATE_IDLE);
                horizontalListView.clearPressedState();
                // An item is shown as pressed only when no fling was interrupted, so a tap that
                // halts scrolling does not highlight an item.
                if (!horizontalListView.mReceivedInvalidKeyIn) {
                    int childIndex = horizontalListView.getChildIndex((int) event.getX(), (int) event.getY());
                    // A negative index means the touch hit no child, so nothing is pressed.
                    if (childIndex >= 0) {
                        View child = horizontalListView.getChildAt(childIndex);
                        horizontalListView.mPressedChild = child;
                        if (child != null) {
                            child.setPressed(true);
                            horizontalListView.refreshDrawableState();
                        }
                    }
                }
                return true;
            }
            case 2:
                // Mode 2 claims every down event, while other unknown modes keep the base result.
                return true;
            default:
                return super.onDown(event);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        switch (this.mode)
        {
            case 0:
            {
                SwipeTarget swipeTarget = (SwipeTarget)this.target;
                OnSwipeListener onSwipeListener = swipeTarget.swipeListener;
                // A mode 0 fling is forwarded only when a swipe listener exists, the image is not
                // zoomed past 1.0, and neither event had more than one pointer. Only the vertical
                // velocity is passed on. At a scale of 1.5, for example, the fling is ignored and
                // false is returned.
                return (onSwipeListener != null && !(swipeTarget.getCurrentScaleFactor() > 1.0F) && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) ? onSwipeListener.onFling(velocityY) : false;
            }
            case 1:
                HorizontalListView horizontalListView = (HorizontalListView) this.target;
                // The fling starts at mCurrentX with the horizontal velocity negated, so a
                // leftward finger fling (negative velocityX) moves toward larger x. Travel is
                // clamped to 0..mMaxX, with no vertical movement.
                horizontalListView.mScroller.fling(horizontalListView.mCurrentX, 0, (int) -velocityX, 0, 0, horizontalListView.mMaxX, 0, 0);
                horizontalListView.setCurrentScrollState(ScrollStates.SCROLL_STATE_FLING);
                horizontalListView.requestLayout();
                return true;
            default:
                try {
                    Animation animation;
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The larger axis decides the direction. A move of 150 px in x and 40 px in y
                    // is horizontal, and both its distance and its speed must then exceed 100 to
                    // count.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                            // A rightward swipe shows the recent card and a leftward one hides it,
                            // each with its own slide animation.
                            if (diffX > 0.0f) {
                                GalleryPageHolder2 galleryPageHolder2 = (GalleryPageHolder2) this.target;

                                animation = AnimationUtils.loadAnimation(((TimeLineFragment) galleryPageHolder2.fragment).getContext(), R.anim.swipe_right);
                                // The card gets a hardware layer before its animation starts. The
                                // card is reached through the static TimeLineFragment.binding, not
                                // through the holder's fragment.
                                TimeLineFragment.binding.cardRecent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                TimeLineFragment.binding.cardRecent.startAnimation(animation);
                                TimeLineFragment.binding.cardRecent.setVisibility(View.VISIBLE);

                            } else {
                                GalleryPageHolder2 galleryPageHolder2 = (GalleryPageHolder2) this.target;
                                animation = AnimationUtils.loadAnimation(((TimeLineFragment) galleryPageHolder2.fragment).getContext(), R.anim.swipe_left);
                                TimeLineFragment.binding.cardRecent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                TimeLineFragment.binding.cardRecent.startAnimation(animation);
                                TimeLineFragment.binding.cardRecent.setVisibility(View.GONE);
                            }
                        }
                    }
                    else if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                        if (diffY > 0.0f) {
                            ((GalleryPageHolder2) this.target).getClass();
                        } else {
                            ((GalleryPageHolder2) this.target).getClass();
                        }
                    }
                } catch (Exception exception) {
                    // Any failure, such as a target of the wrong type, is printed and the fling is
                    // reported as not handled.
                    exception.printStackTrace();
                }
                // Returns false even after an animation ran, so this branch never reports a fling
                // as consumed.
                return false;

        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {

        switch (this.mode)
        {
            case 0:
            {
                SwipeTarget swipeTarget = (SwipeTarget)this.target;

                // In mode 0, a long press goes to the target's long-click listener, with
                // ImageViewArguments passed as the view.
                View.OnLongClickListener onLongClickListener = swipeTarget.longClickListener;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(swipeTarget.ImageViewArguments);
                }
            }
            break;
            case 1:
            {
                HorizontalListView horizontalListView = (HorizontalListView) this.target;
                horizontalListView.clearPressedState();
                int childIndex = horizontalListView.getChildIndex((int)event.getX(), (int)event.getY());
                // A long press is ignored when its down event interrupted a fling, or when no
                // child is under the finger.
                if (childIndex >= 0 && horizontalListView.mReceivedInvalidKeyIn == false) {
                    View v = horizontalListView.getChildAt(childIndex);
                    AdapterView.OnItemLongClickListener listener = horizontalListView.getOnItemLongClickListener();
                    if (listener != null) {
                        // The child index is offset by mLeftViewIndex to get the adapter position,
                        // which is also used for the item id. For example, mLeftViewIndex 12 and
                        // the third child (index 2) give 14. Haptic feedback plays only when the
                        // listener returns true.
                        int id = horizontalListView.mLeftViewIndex + childIndex;
                        if (listener.onItemLongClick(horizontalListView, v, id, horizontalListView.mAdapter.getItemId(id)))
                            horizontalListView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
            }
            break;
            default:
            {
                ((GalleryPageHolder2) this.target).getClass();
                super.onLongPress(event);
                break;
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode)
        {
            case 0:
                return super.onScroll(e1, e2, distanceX, distanceY);
            case 1:
            {
                HorizontalListView horizontalListView = (HorizontalListView) this.target;
                horizontalListView.setDisallowParentIntercept(Boolean.TRUE);
                horizontalListView.setCurrentScrollState(ScrollStates.SCROLL_STATE_TOUCH_SCROLL);
                horizontalListView.clearPressedState();
                // distanceX is positive when the finger moves left, so adding it moves mCurrentX
                // forward. The cast truncates while fillList gets a rounded value: a step of 12.6
                // adds 12 here but passes 13.
                horizontalListView.mCurrentX += (int) distanceX;
                horizontalListView.fillList(Math.round(distanceX));
                horizontalListView.requestLayout();
                return true;
            }
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {

        switch (this.mode) {
            case 0:
                return super.onSingleTapConfirmed(event);
            case 1:
                HorizontalListView horizontalListView = (HorizontalListView) this.target;
                horizontalListView.clearPressedState();
                AdapterView.OnItemClickListener itemClickListener = horizontalListView.getOnItemClickListener();
                int childIndex = horizontalListView.getChildIndex((int) event.getX(), (int) event.getY());
                // The item listener consumes the tap and returns true. Taps that interrupted a
                // fling, or that missed every child, fall through.
                if (childIndex >= 0 && horizontalListView.mReceivedInvalidKeyIn == false) {
                    View child = horizontalListView.getChildAt(childIndex);
                    int id = horizontalListView.mLeftViewIndex + childIndex;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(horizontalListView, child, id, horizontalListView.mAdapter.getItemId(id));
                        return true;
                    }
                }
                // Fallback used when no item listener ran: the list's own click listener gets the
                // whole list. It is still skipped after an interrupted fling, and this path
                // returns false even when the listener ran.
                View.OnClickListener clickListener = horizontalListView.mOnClickListener;
                if (clickListener != null && horizontalListView.mReceivedInvalidKeyIn == false) {
                    clickListener.onClick(horizontalListView);
                }
                return false;
            default:
                return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {

        switch (this.mode)
        {
            // RecentActivity is started on every single tap-up in mode 2, which also includes the
            // first tap of a double tap.
            case 2:
            {
                Fragment fragment = (TimeLineFragment) ((GalleryPageHolder2) this.target).fragment;
                fragment.startActivity(new Intent(fragment.getActivity(), RecentActivity.class));

                return super.onSingleTapUp(e);
            }
            default:
                break;
        }
        // Other modes keep the base result.
        return  super.onSingleTapUp(e);
    }
}
