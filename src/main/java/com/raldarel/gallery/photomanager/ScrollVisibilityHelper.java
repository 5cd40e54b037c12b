package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

/**
 * An alert dialog's controller: its three buttons with the messages they send, the handler that
 * dismisses the dialog after a click, the item layout of its list, and the scroll indicators
 * shown above and below content that can scroll.
 */
public class ScrollVisibilityHelper {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    /**
     * Each message is sent when its matching button is clicked.
     */
    public Message firstButtonMessage;
    public Message secondButtonMessage;
    public Message thirdButtonMessage;
    /** The scrolling content whose top and bottom edges the indicators follow. */
    public View topAnimator;
    public View bottomAnimator;
    /** Layout of one row of the dialog's item list. */
    public int layoutResId = android.R.layout.simple_list_item_multiple_choice;

    public ScrollVisibilityHelper(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    /** Shows the top indicator while content can scroll up, the bottom one while it can scroll down. */
    public static void updateVisibility(View content, View top, View bottom) {
        // Either indicator may be null; only the ones present are updated.
        if (top != null) {
            // -1 asks about scrolling up. INVISIBLE keeps the indicator's space, so the layout
            // does not shift.
            top.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            // 1 asks about scrolling down.
            bottom.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
