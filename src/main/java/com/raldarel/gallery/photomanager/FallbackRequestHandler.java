package com.raldarel.gallery.photomanager;

/**
 * Outcome repository for the older (v1) outcome service.
 */
public final class FallbackRequestHandler extends OutcomeRepository {
    public FallbackRequestHandler(LoggerImpl logger, ActivitySlideBinding outcomeEventsCache, ApiClientAdapter outcomeEventsService) {
        // Adds nothing; all behaviour comes from OutcomeRepository, built with these three
        // collaborators.
        super(logger, outcomeEventsCache, outcomeEventsService);
    }
}
