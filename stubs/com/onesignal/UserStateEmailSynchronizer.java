package com.onesignal;

import com.raldarel.gallery.photomanager.ChannelManager;

/** Stand-in for the OneSignal email user-state synchronizer. */
public class UserStateEmailSynchronizer extends ChannelManager {
}
