package com.raldarel.gallery.photomanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Foreground work's constraint tracking: the running work specs that wait for constraints, by
 * id and in order, handed to the constraints tracker (DelayedFocusRunnable kind 9 adds one).
 */
public final class RegistryHolder {
    /**
     * Guards byKey and ordered, which list the same work specs.
     */
    public final Object lock = new Object();
    public final WorkRuntime store;
    public final Map<WorkGenerationId, Registry> byKey = new HashMap<>();
    public final List<Registry> ordered = new ArrayList<>();
    public final WorkConstraintsTracker notifier;

    public RegistryHolder(WorkRuntime store, WorkConstraintsTracker notifier) {
        this.store = store;
        this.notifier = notifier;
    }
}
