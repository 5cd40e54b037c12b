package com.raldarel.gallery.photomanager;

/**
 * Background job of the outcome sender; kind 3 keeps an outcome event whose sending failed in
 * the outcome cache, so it is sent again on the next cold start.
 */
public final class SaveOutcomesTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SaveOutcomesTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind does nothing.
        if (this.kind == 3) {
            // For kind 3 the owner must be a DiskCacheWrapper, and its store must be the outcome
            // controller.
            DiskCacheWrapper sender = (DiskCacheWrapper) this.owner;
            com.onesignal.OutcomeEventsController controller = (com.onesignal.OutcomeEventsController) sender.store;
            ((EventCacheProvider) controller.outcomeEventsFactory).getCache().saveOutcomeEvent(sender.source);
        }
    }
}
