/*
 * Passes adapter data notifications on to one target object, with the reaction chosen by the type
 * code fixed at construction. onChanged re-shows, revalidates, refreshes or relays out the target.
 * onInvalidated dismisses it, marks its data invalid, refreshes it, or tears down its children and
 * layout state.
 */
package com.raldarel.gallery.photomanager;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.raldarel.gallery.photomanager.superwidget.HorizontalListView;

/**
 * Each type expects a specific target class: 0 PopupMenuController, 1 CursorSource, 2 ViewPager, any
 * other HorizontalListView. A mismatch throws ClassCastException.
 */
public final class DataSetChangeObserver extends DataSetObserver {
   public final int type;
   public final Object target;

   public DataSetChangeObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      switch(this.type) {
      case 0:
         PopupMenuController spinnerHolder = (PopupMenuController)this.target;
         // The popup is shown again only if it is already showing, so a change that arrives while
         // it is hidden does not open it.
         if(spinnerHolder.isShowing()) {
            spinnerHolder.show();
         }
         break;
      case 1:
         CursorSource cursorSource = (CursorSource)this.target;
         // The flag is set before notifying, so any code run during the notification reads the new
         // state.
         cursorSource.dataValid = true;
         cursorSource.notifyDataSetChanged();
         break;
      // The pager gets the same dataSetChanged call for both change and invalidation.
      case 2:
         ((ViewPager)this.target).dataSetChanged();
         break;
      default:
         HorizontalListView listView = (HorizontalListView)this.target;
         // Marks the data as changed and drops any touch in progress before asking for a redraw
         // and a new layout pass.
         listView.dataChanged = true;
         listView.clearTouchState();
         listView.invalidate();
         listView.requestLayout();
      }

   }

   @Override
   public final void onInvalidated() {
      switch(this.type) {
      case 0:
         ((PopupMenuController)this.target).dismiss();
         break;
      case 1:
         CursorSource cursorSource = (CursorSource)this.target;
         cursorSource.dataValid = false;
         cursorSource.notifyDataSetInvalidated();
         break;
      case 2:
         ((ViewPager)this.target).dataSetChanged();
         break;
      default:
         // Invalidation clears the touch state, resets the layout and removes every child view,
         // rather than only flagging a change.
         HorizontalListView listView = (HorizontalListView)this.target;
         listView.clearTouchState();
         listView.resetLayout();
         listView.removeAllViewsInLayout();
         listView.requestLayout();
         listView.invalidate();
         listView.requestLayout();
      }

   }
}
