package com.raldarel.gallery.photomanager;

/**
 * Starts its activity's contract for a result; the result reaches the callback through the
 * activity's onActivityResult (see BaseActivity.registerForActivityResult).
 */
public final class IntentLauncher {
    public final BaseActivity activity;
    public final ActivityResultContract contract;
    public final ResultCallback2 callback;
    public final int requestCode;

    public IntentLauncher(BaseActivity activity, ActivityResultContract contract, ResultCallback2 callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void launch(Object input) {
        // The result comes back under requestCode, and callback is not called here.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
