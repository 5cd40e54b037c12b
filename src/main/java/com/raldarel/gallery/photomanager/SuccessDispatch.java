package com.raldarel.gallery.photomanager;

/** Hands a loaded font to its callback (posted to the caller's handler by BinMenuHandler). */
public final class SuccessDispatch implements Runnable {
    public final BinMenuHandler owner;
    public final FontLoadCallback callback;
    public final Object value;
    public final int kind;

    public SuccessDispatch(BinMenuHandler owner, FontLoadCallback callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the callback and value are used; owner and kind are not read here.
        callback.onLoaded(value);
    }
}
