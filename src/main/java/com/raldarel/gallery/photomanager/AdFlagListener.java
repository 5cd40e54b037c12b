package com.raldarel.gallery.photomanager;

/**
 * Told when an album's popup menu closes: the app-open ad, held back while the menu was up, may
 * show again.
 */
public interface AdFlagListener {
    /**
     * Called once the popup menu has closed, never as it opens.
     */
    void resetAdShowingFlag();
}
