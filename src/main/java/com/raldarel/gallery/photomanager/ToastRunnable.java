/*
 * Runnable that shows one toast through Glob.showtoast, with the text chosen by kind: 2 shows
 * download_success, and every other value, including 0 and 1, shows status_not_toast.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;

import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ToastRunnable(Context context, int n) {
        this.kind = n;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Glob.showtoast(this.context, this.context.getResources().getString(R.string.status_not_toast));
                return;
            }
            case 2: {
                Context context = this.context;
                Glob.showtoast(context, context.getResources().getString(R.string.download_success));
                return;
            }
            case 1: {
                Glob.showtoast(this.context, this.context.getResources().getString(R.string.status_not_toast));
                return;
            }
            // Case 0 has no statements, so it leaves the switch and reaches the status_not_toast
            // call below.
            case 0: 
        }
        Glob.showtoast(this.context, this.context.getResources().getString(R.string.status_not_toast));
    }
}
