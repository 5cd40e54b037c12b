package com.onesignal;

/**
 * Stand-in for the OneSignal outcomes controller. outcomeEventsFactory holds its event-cache
 * provider; cleanOutcomes() clears the unique outcomes sent in this session.
 */
public class OutcomeEventsController {
    public Object outcomeEventsFactory;
    final java.util.Set<String> sentUniqueOutcomes = new java.util.HashSet<>();

    public void cleanOutcomes() {
        sentUniqueOutcomes.clear();
    }
}
