/*
 * Lists process states, each with a fixed numeric code from 0 to 3 returned by getNumber.
 */
package com.raldarel.gallery.photomanager;

public enum ProcessState implements NumberProvider {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),

    FOREGROUND(1),
    BACKGROUND(2),

    FOREGROUND_BACKGROUND(3);


    public final int code;

    ProcessState(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return code;
    }


}
