/*
 * Holds the logger, outcome events cache and outcome source that concrete handlers use when they
 * send an outcome event by name, weight and type. The constructor rejects a null logger or cache
 * through NullChecks, but it stores the source provider without a check.
 */
package com.raldarel.gallery.photomanager;

public abstract class AbstractOutcomeEventHandler {
    public final LoggerImpl logger;
    public final OutcomeEventsCache outcomeEventsCache;
    public final OutcomeSource outcomeSource;

    public AbstractOutcomeEventHandler(
            LoggerImpl logger,
            OutcomeEventsCache outcomeEventsCache,
            OutcomeSourceProvider outcomeSourceProvider) {
        NullChecks.checkNotNull(logger, "logger");
        NullChecks.checkNotNull(outcomeEventsCache, "outcomeEventsCache");
        this.logger = logger;
        this.outcomeEventsCache = outcomeEventsCache;
        this.outcomeSource = outcomeSourceProvider;
    }

    public abstract void sendOutcomeEvent(
            String eventName,
            int weight,
            OutcomeEvent outcomeEvent,
            OutcomeEventType outcomeEventType
    );
}
