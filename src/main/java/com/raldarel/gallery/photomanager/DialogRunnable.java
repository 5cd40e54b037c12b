/*
 * Runnable that drives the owning WhatsAppStatusLoader's pd dialog: mode 0 calls show and every
 * other mode calls dismiss.
 */
package com.raldarel.gallery.photomanager;

public final class DialogRunnable implements Runnable {
    public final int mode;
    public final WhatsAppStatusLoader owner;

    public DialogRunnable(WhatsAppStatusLoader whatsAppStatusLoader, int n) {
        this.mode = n;
        this.owner = whatsAppStatusLoader;
    }

    @Override
    public final void run() {
        // Mode 0 breaks out of the switch to reach show below, while the default branch returns
        // right after dismissing.
        switch (this.mode) {
            default: {
                this.owner.pd.dismiss();
                return;
            }
            case 0: 
                break;
        }
        this.owner.pd.show();
    }
}
