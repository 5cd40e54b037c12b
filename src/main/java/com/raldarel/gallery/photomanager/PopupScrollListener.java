/*
 * Scroll listener for a popup's list. When the user starts touch-scrolling, it runs the
 * controller's pending dropdown work at once instead of waiting for the handler.
 */
package com.raldarel.gallery.photomanager;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final PopupMenuController helper;

    public PopupScrollListener(PopupMenuController controller) {
        helper = controller;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        PopupMenuController controller = helper;
        // Acts only on a touch scroll, and only when the popup may need the input method and has a
        // content view.
        if (i != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || controller.popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED || controller.popupWindow.getContentView() == null) {
            return;
        }
        Handler handler = controller.handler;
        android.os.Handler handler2 = handler;
        DropdownRunnable dropdownRunnable = controller.dropdownRunnable;
        // The queued copy is removed first so it does not run a second time after this direct
        // call.
        handler2.removeCallbacks(dropdownRunnable);
        dropdownRunnable.run();
    }
}
