/*
 * A Runnable that performs one of three view actions, chosen by an int code, so one class can be
 * posted for each action.
 */
package com.raldarel.gallery.photomanager;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class DeferredViewAction implements Runnable {

    public final int action;

    public final View view;

    public DeferredViewAction(int i, View view) {
        this.action = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.action;
        View view = this.view;
        // Code 0 shows the soft keyboard for the view, and code 1 calls
        // BottomAppBar.requestLayoutDeferred. Any other value goes to ViewCallbacks.onViewReady.
        switch (i) {
            // The input method service is cast directly. Flag 0 asks for no extra show options.
            case 0:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 1:
                BottomAppBar.requestLayoutDeferred(view);
                return;
            default:
                ViewCallbacks.onViewReady(view);
                return;
        }
    }
}
