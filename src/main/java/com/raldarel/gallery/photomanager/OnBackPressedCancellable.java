/*
 * Handle that unregisters one back-press callback from its dispatcher and detaches itself from
 * that callback when cancelled.
 */
package com.raldarel.gallery.photomanager;

import androidx.activity.OnBackPressedDispatcherImpl;
import androidx.activity.OnBackPressedCallback;

public final class OnBackPressedCancellable implements Cancelable {
    public final OnBackPressedDispatcherImpl dispatcher;
    public final OnBackPressedCallback callback;

    public OnBackPressedCancellable(OnBackPressedDispatcherImpl owner, OnBackPressedCallback backPressedCallback) {
        this.dispatcher = owner;
        this.callback = backPressedCallback;
    }

    @Override
    public final void cancel() {
        OnBackPressedDispatcherImpl owner = this.dispatcher;
        DequeList callbacks = owner.onBackPressedCallbacks;
        OnBackPressedCallback backPressedCallback = this.callback;
        // Takes the callback out of the dispatcher's list and, if it is the one stored as in
        // progress, clears that slot too.
        callbacks.remove(backPressedCallback);
        // NullChecks.areEqual compares the two references, so a null inProgressCallback simply
        // skips the clearing.
        if (NullChecks.areEqual(owner.inProgressCallback, backPressedCallback)) {
            backPressedCallback.getClass();
            owner.inProgressCallback = null;
        }
        backPressedCallback.getClass();
        // Removes this handle from the callback's own set of cancellables, then runs the
        // enabled-changed hook once, if one is set, and clears it so it cannot run again for this
        // callback.
        backPressedCallback.cancellables.remove(this);
        Producer changeCallback = backPressedCallback.enabledChangedCallback;
        if (changeCallback != null) {
            changeCallback.invoke();
        }
        backPressedCallback.enabledChangedCallback = null;
    }
}
