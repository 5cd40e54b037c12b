package com.onesignal;

import java.util.ArrayList;

/**
 * Stand-in for the OneSignal cached-outcome store (its R8 name): keeps events up to the limit
 * OooO00o; OooO0Oo() counts them and OooOO0O() drops the oldest half.
 */
public class OooO0o {
    public int OooO00o = 1000;
    final ArrayList<Object> events = new ArrayList<>();

    public int OooO0Oo() {
        return events.size();
    }

    public void OooOO0O() {
        events.subList(0, events.size() / 2).clear();
    }

    /** Keeps an event whose sending failed, to be sent again later. */
    public void saveOutcomeEvent(Object event) {
        events.add(event);
    }
}
