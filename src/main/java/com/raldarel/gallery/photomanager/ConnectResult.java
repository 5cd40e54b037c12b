package com.raldarel.gallery.photomanager;

/** Outcome of one connect attempt of a plan. */
public final class ConnectResult {
    public final ConnectPlan plan;
    public final Throwable throwable;

    public ConnectResult(ConnectPlan plan, Throwable throwable) {
        this.plan = plan;
        // plan is the plan that made the attempt, and throwable is its failure, if any.
        this.throwable = throwable;
    }
}
