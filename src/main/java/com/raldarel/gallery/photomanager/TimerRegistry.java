package com.raldarel.gallery.photomanager;

import java.util.HashMap;
import java.util.Map;

/** Timers of work specs: the pending timer runnables and their time-limit listeners, by id. */
public class TimerRegistry {
    /**
     * Hold this lock for every access to both maps; HashMap is not thread-safe.
     */
    public final Object lock = new Object();
    public final Map<WorkGenerationId, TimerCompleteRunnable> timerMap = new HashMap<>();
    public final Map<WorkGenerationId, Anchor> listenerMap = new HashMap<>();
}
