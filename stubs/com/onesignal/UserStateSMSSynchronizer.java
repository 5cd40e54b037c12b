package com.onesignal;

import com.raldarel.gallery.photomanager.ChannelManager;

/** Stand-in for the OneSignal SMS user-state synchronizer; getRegistrationId() is the SMS number. */
public class UserStateSMSSynchronizer extends ChannelManager {
    public String getRegistrationId() {
        return getCurrentState().syncValues.optString("sms_number", null);
    }
}
