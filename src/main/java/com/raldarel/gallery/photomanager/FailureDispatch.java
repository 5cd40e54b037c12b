package com.raldarel.gallery.photomanager;

/** Tells a font callback that the load failed with the given status. */
public final class FailureDispatch implements Runnable {
    public final BinMenuHandler owner;
    public final FontLoadCallback callback;
    public final int status;

    public FailureDispatch(BinMenuHandler owner, FontLoadCallback callback, int status) {
        this.owner = owner;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        // The status appears only in the message text; callbacks receive a RuntimeException, not
        // the code.
        callback.onFailed(new RuntimeException("Font load failed with status " + status));
    }
}
