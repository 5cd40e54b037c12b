package com.raldarel.gallery.photomanager;

import android.view.KeyEvent;
import android.view.View;

/** The platform unhandled-key listener registered for an UnhandledKeyListener; it forwards to it. */
public final class KeyListenerWrapper implements View.OnUnhandledKeyEventListener {
    public final UnhandledKeyListener listener;

    public KeyListenerWrapper(UnhandledKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        // Returns the listener's answer; true means the key was handled.
        return listener.onUnhandledKeyEvent(v, event);
    }
}
