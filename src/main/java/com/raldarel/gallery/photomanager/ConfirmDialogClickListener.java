package com.raldarel.gallery.photomanager;

import android.content.DialogInterface;

import java.util.List;

/**
 * Forwards any button press to handler.OoooooO with the target and list captured at construction.
 * Which button was pressed is ignored.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final com.onesignal.o0OoOo0 handler;
    public final ActionTarget target;

    public final List items;

    public ConfirmDialogClickListener(com.onesignal.o0OoOo0 handler, ActionTarget target, List list) {
        this.handler = handler;
        this.target = target;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.OoooooO(this.target, this.items);
    }
}
