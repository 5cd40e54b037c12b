/*
 * Runnable with two behaviours chosen by an action code. Action 0 only raises the running thread
 * to maximum priority. Any other action resets the sync scheduler's time and, when a OneSignal
 * user id exists, reloads the saved app id. It then clears location on the push, email and SMS
 * channels, waits for a fresh location, marks the channels ready to update and may trim the
 * outcome-event cache. Action 0 never calls runTask; every other action ends by calling it, with
 * or without a user id.
 */
package com.raldarel.gallery.photomanager;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class OneSignalInitTask implements Runnable {
    public final int action;

    public OneSignalInitTask(int i) {
        this.action = i;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                Thread currentThread = Thread.currentThread();
                NullChecks.checkNotNull(currentThread, "Thread.currentThread()");
                // 10 is Thread.MAX_PRIORITY.
                currentThread.setPriority(10);
                return;
            default:
                synchronized (SyncScheduler.SYNC_LOCK) {
                    // The reset happens under SYNC_LOCK so it cannot interleave with other code
                    // holding that lock.
                    SyncScheduler.getInstance().scheduledTime = 0;
                }
                // With no user id, all the channel and cache work is skipped and only runTask
                // runs.
                if (com.onesignal.OneSignalSdk.getUserId() == null) {
                    runTask();
                    return;
                }
                com.onesignal.OneSignalSdk.appId = com.onesignal.OneSignalSdk.getSavedAppId();
                ChannelRegistry.getPushManager().clearLocation();
                ChannelRegistry.getEmailManager().clearLocation();
                ChannelRegistry.getSmsManager().clearLocation();
                try {
                    // Blocks until the location request delivers its result.
                    ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                    // take() blocks the running thread until something reaches the one-slot queue
                    // through QueueSink; only a LocationPoint result is passed to the channels,
                    // and an interrupt skips that step.
                    com.onesignal.LocationController.getLocation(com.onesignal.OneSignalSdk.appContext, false, false, new QueueSink(arrayBlockingQueue));
                    Object take = arrayBlockingQueue.take();
                    if (take instanceof LocationPoint) {
                        ChannelRegistry.addListenerToAll((LocationPoint) take);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The channels are marked ready whether or not a location arrived.
                ChannelRegistry.getPushManager().setReadyToUpdate(true);
                ChannelRegistry.getEmailManager().setReadyToUpdate(true);
                ChannelRegistry.getSmsManager().setReadyToUpdate(true);
                com.onesignal.OutcomeEventsController controller = com.onesignal.OneSignalSdk.getOutcomeEventsController();
                controller.getClass();
                if (!com.onesignal.OneSignalSdk.locationPromptSettled) {
                    com.onesignal.CachedOutcomeStore cache = ((EventCacheProvider) controller.outcomeEventsFactory).getCache();
                    // Only while the location prompt is unsettled: once the cache holds at least
                    // maxCachedEvents entries, the oldest half is dropped.
                    if (cache.getCachedEventCount() >= cache.maxCachedEvents) {
                        cache.dropOldestHalf();
                    }
                }
                runTask();
                return;
        }
    }

    public abstract void runTask();
}
