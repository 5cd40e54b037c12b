/*
 * Shows the status_not_toast message as a toast on the given activity when run.
 */
package com.raldarel.gallery.photomanager;

import com.raldarel.gallery.photomanager.Activityy.WhatsappShowImageActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

public final class StatusToastRunnable implements Runnable
{
    public final int type;
    public final WhatsappShowImageActivity activity;
    
    public StatusToastRunnable(final WhatsappShowImageActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    /**
     * All three branches are identical, so type 0, type 1 and any other value give the same toast.
     */
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.status_not_toast));
                break;
            }
            case 1: {
                Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.status_not_toast));
                break;
            }
            case 0: {
                Glob.showtoast(this.activity, this.activity.getResources().getString(R.string.status_not_toast));
                break;
            }
        }
    }
}
