package com.raldarel.gallery.photomanager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the saved-state handles of an owner's view models, by view model key. */
public final class HandlesViewModel {
    /**
     * Keeps handles in the order their keys were first added.
     */
    public final Map<String, SavedHandle> handles = new LinkedHashMap<>();
}
