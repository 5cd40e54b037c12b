package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import java.util.List;

/**
 * Forwards any button press to handler.showMultiplePrompts with the target and list captured at
 * construction. Which button was pressed is ignored.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final com.onesignal.InAppMessageController handler;
    public final ActionTarget target;

    public final List items;

    public ConfirmDialogClickListener(com.onesignal.InAppMessageController handler, ActionTarget target, List list) {
        this.handler = handler;
        this.target = target;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.showMultiplePrompts(this.target, this.items);
    }
}
