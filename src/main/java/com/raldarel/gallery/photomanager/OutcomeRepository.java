package com.raldarel.gallery.photomanager;

/**
 * Where the push SDK's outcome events are kept and sent: the logger, the outcome cache and the
 * outcome service to send through.
 */
public abstract class OutcomeRepository {
    public final LoggerImpl logger;
    public final ActivitySlideBinding outcomeEventsCache;
    public final ApiClientAdapter outcomeEventsService;

    /**
     * Stores the three collaborators as given. None is checked for null, and none changes after
     * construction.
     */
    protected OutcomeRepository(LoggerImpl logger, ActivitySlideBinding outcomeEventsCache, ApiClientAdapter outcomeEventsService) {
        this.logger = logger;
        this.outcomeEventsCache = outcomeEventsCache;
        this.outcomeEventsService = outcomeEventsService;
    }
}
