package com.raldarel.gallery.photomanager;

/** A registered result callback with the contract that parses its results. */
public final class CallbackRecord {
    public final ResultCallback2 callback;
    /**
     * The contract turns a raw result into the value the callback is given.
     */
    public final ActivityResultContract contract;

    public CallbackRecord(ResultCallback2 callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
