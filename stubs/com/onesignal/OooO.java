package com.onesignal;

/**
 * Stand-in for the OneSignal outcomes controller (its R8 name). OooOO0 holds its event-cache
 * provider; OooO() clears the unique outcomes sent in this session.
 */
public class OooO {
    public Object OooOO0;
    final java.util.Set<String> sentUniqueOutcomes = new java.util.HashSet<>();

    public void OooO() {
        sentUniqueOutcomes.clear();
    }
}
