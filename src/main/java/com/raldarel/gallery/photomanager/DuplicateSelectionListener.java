package com.raldarel.gallery.photomanager;

/**
 * Told when the choice of photos to delete changed, in the exact-copies list or in the similar
 * list; each screen updates its "Marked" count for the list it shows.
 */
public interface DuplicateSelectionListener {
    default void onExactSelectionChanged() {
    }

    /**
     * Both callbacks do nothing by default, so a screen overrides only the one for the list it
     * shows.
     */
    default void onSimilarSelectionChanged() {
    }
}
