package com.onesignal;

import com.raldarel.gallery.photomanager.ChannelManager;

/** Stand-in for the OneSignal SMS user-state synchronizer (its R8 name); OooOOOO() is the SMS number. */
public class o000000 extends ChannelManager {
    public String OooOOOO() {
        return getCurrentState().syncValues.optString("sms_number", null);
    }
}
