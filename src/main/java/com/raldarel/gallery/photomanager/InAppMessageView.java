package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The layout an in-app message's card sits in; it tells its listener of drags and its callback
 * of a dismiss.
 */
public class InAppMessageView extends RelativeLayout {
    public MessageEventListener messageListener;
    /**
     * Set directly; the view keeps one callback.
     */
    public InAppMessageCallback callback;

    public InAppMessageView(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setMessageListener(MessageEventListener listener) {
        this.messageListener = listener;
    }
}
