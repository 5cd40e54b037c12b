package com.raldarel.gallery.photomanager;

/**
 * Outcome repository for the newer (v2) outcome service.
 */
public final class PrimaryRequestHandler extends OutcomeRepository {
    public PrimaryRequestHandler(LoggerImpl logger, ActivitySlideBinding outcomeEventsCache, ApiClientAdapter outcomeEventsService) {
        // All behavior comes from OutcomeRepository.
        super(logger, outcomeEventsCache, outcomeEventsService);
    }
}
