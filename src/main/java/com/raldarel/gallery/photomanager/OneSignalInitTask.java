package com.raldarel.gallery.photomanager;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Action 0 raises the current thread to top priority; any other value syncs location before
 * calling runTask.
 */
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
                currentThread.setPriority(10);
                return;
            default:
                synchronized (SyncScheduler.SYNC_LOCK) {
                    SyncScheduler.getInstance().scheduledTime = 0;
                }
                // Without a location context it goes straight to runTask.
                if (com.onesignal.o0Oo0oo.OooOOoo() == null) {
                    runTask();
                    return;
                }
                com.onesignal.o0Oo0oo.OooO0Oo = com.onesignal.o0Oo0oo.OooOOo0();
                ChannelRegistry.getPushManager().clearLocation();
                ChannelRegistry.getEmailManager().clearLocation();
                ChannelRegistry.getSmsManager().clearLocation();
                try {
                    // Blocks until the location request delivers its result.
                    ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                    com.onesignal.OooOo00.OooO0Oo(com.onesignal.o0Oo0oo.OooO0O0_2, false, false, new QueueSink(arrayBlockingQueue));
                    Object take = arrayBlockingQueue.take();
                    if (take instanceof LocationPoint) {
                        ChannelRegistry.addListenerToAll((LocationPoint) take);
                    }
                } catch (InterruptedException e) {
                    // When interrupted, the states are still marked ready and runTask still runs,
                    // without a location.
                    e.printStackTrace();
                }
                ChannelRegistry.getPushManager().setReadyToUpdate(true);
                ChannelRegistry.getEmailManager().setReadyToUpdate(true);
                ChannelRegistry.getSmsManager().setReadyToUpdate(true);
                com.onesignal.OooO controller = com.onesignal.o0Oo0oo.OooOOO0();
                controller.getClass();
                if (!com.onesignal.o0Oo0oo.OooOOO) {
                    com.onesignal.OooO0o cache = ((EventCacheProvider) controller.OooOO0).getCache();
                    // The cache is trimmed when its count reaches the limit.
                    if (cache.OooO0Oo() >= cache.OooO00o) {
                        cache.OooOO0O();
                    }
                }
                runTask();
                return;
        }
    }

    public abstract void runTask();
}
