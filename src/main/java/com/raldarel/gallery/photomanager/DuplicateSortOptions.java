package com.raldarel.gallery.photomanager;

/**
 * Fixed texts of the duplicate results screen: the titles of its two tabs (exact copies, similar
 * photos) and the orders a result list can be sorted in.
 */
public final class DuplicateSortOptions {

    /**
     * Position 0 is the exact tab and 1 the similar tab, as DuplicatePagerAdapter builds them.
     */
    public static final CharSequence[] tabTitles = {"Exact", "Similar"};

    public static final CharSequence[] sortEntries = {"Newest first", "Oldest first", "Largest first", "Smallest first"};

    private DuplicateSortOptions() {
    }
}
