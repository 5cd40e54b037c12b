package com.raldarel.gallery.photomanager;

import androidx.activity.OooO0O0;
import androidx.activity.OnBackPressedCallback;

public final class OnBackPressedCancellable implements Cancelable {
    public final OooO0O0 dispatcher;
    public final OnBackPressedCallback callback;

    public OnBackPressedCancellable(OooO0O0 owner, OnBackPressedCallback backPressedCallback) {
        this.dispatcher = owner;
        this.callback = backPressedCallback;
    }

    /**
     * Removes the callback from the dispatcher, clears it as current if it was, and detaches this
     * handle.
     */
    @Override
    public final void cancel() {
        OooO0O0 owner = this.dispatcher;
        DequeList callbacks = owner.OooO0O0;
        OnBackPressedCallback backPressedCallback = this.callback;
        callbacks.remove(backPressedCallback);
        if (NullChecks.areEqual(owner.OooO0OO, backPressedCallback)) {
            backPressedCallback.getClass();
            owner.OooO0OO = null;
        }
        backPressedCallback.getClass();
        backPressedCallback.cancellables.remove(this);
        Producer changeCallback = backPressedCallback.enabledChangedCallback;
        // The enabled-changed hook is run once more before being cleared.
        if (changeCallback != null) {
            changeCallback.invoke();
        }
        backPressedCallback.enabledChangedCallback = null;
    }
}
