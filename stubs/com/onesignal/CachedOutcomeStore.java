package com.onesignal;

import java.util.ArrayList;

/**
 * Stand-in for the OneSignal cached-outcome store: keeps events up to the limit
 * maxCachedEvents; getCachedEventCount() counts them and dropOldestHalf() drops the oldest half.
 */
public class CachedOutcomeStore {
    public int maxCachedEvents = 1000;
    final ArrayList<Object> events = new ArrayList<>();

    public int getCachedEventCount() {
        return events.size();
    }

    public void dropOldestHalf() {
        events.subList(0, events.size() / 2).clear();
    }

    /** Keeps an event whose sending failed, to be sent again later. */
    public void saveOutcomeEvent(Object event) {
        events.add(event);
    }
}
