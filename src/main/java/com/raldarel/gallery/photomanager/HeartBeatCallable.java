package com.raldarel.gallery.photomanager;

import java.util.concurrent.Callable;

/**
 * Heartbeat work of a manager: kind 0 gives the heartbeat header ("" when none is due), kind 1
 * records today's heartbeat.
 */
public final class HeartBeatCallable implements Callable {
    public final HeartBeatManager manager;
    public final int kind;

    public HeartBeatCallable(HeartBeatManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The code is read for every kind; only kind 0 returns anything but null.
        int code = manager.getHeartBeatCode();
        if (kind == 0) {
            // Only code 3 gives a header; any other code gives "".
            return code == 3 ? Integer.toString(code) : "";
        }
        return null;
    }
}
