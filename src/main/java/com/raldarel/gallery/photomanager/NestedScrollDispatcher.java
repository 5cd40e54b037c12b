/*
 * Pass-through helpers that forward each nested-scrolling event to the matching ViewParent
 * callback. Where the callback has a boolean answer, it is returned. The platform order is start,
 * accepted, pre-scroll and scroll, pre-fling and fling, then stop.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollDispatcher {
   public static void acceptNestedScroll(ViewParent parent, View child, View target, int axes) {
      parent.onNestedScrollAccepted(child, target, axes);
   }

   public static boolean dispatchNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
      return parent.onNestedFling(target, velocityX, velocityY, consumed);
   }

   public static boolean dispatchNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
      return parent.onNestedPreFling(target, velocityX, velocityY);
   }

   /**
    * The parent writes the distances it consumed into consumed, x in index 0 and y in index 1, so
    * the child can scroll the rest.
    */
   public static void dispatchNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
      parent.onNestedPreScroll(target, dx, dy, consumed);
   }

   public static void dispatchNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
      parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
   }

   public static boolean startNestedScroll(ViewParent parent, View child, View target, int axes) {
      // True means the parent agrees to take part in this nested scroll, and acceptNestedScroll is
      // expected to follow.
      return parent.onStartNestedScroll(child, target, axes);
   }

   public static void stopNestedScroll(ViewParent parent, View target) {
      parent.onStopNestedScroll(target);
   }
}
