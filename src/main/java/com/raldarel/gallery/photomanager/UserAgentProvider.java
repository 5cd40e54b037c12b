package com.raldarel.gallery.photomanager;

/**
 * Tells whether a heartbeat is due today: 3 when one is to be sent, 1 when not.
 */
public interface UserAgentProvider {
    /**
     * Only 3 and 1 are defined.
     */
    int getHeartBeatCode();
}
