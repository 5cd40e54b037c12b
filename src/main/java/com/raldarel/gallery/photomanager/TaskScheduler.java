/*
 * Hands a CallbackHolder to a scheduler and returns its ScheduledFuture.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture schedule(CallbackHolder callbackHolder);
}
