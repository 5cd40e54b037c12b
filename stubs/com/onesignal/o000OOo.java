package com.onesignal;

import com.raldarel.gallery.photomanager.ChannelManager;

/** Stand-in for the OneSignal email user-state synchronizer (its R8 name). */
public class o000OOo extends ChannelManager {
}
