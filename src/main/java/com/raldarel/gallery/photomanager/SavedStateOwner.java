package com.raldarel.gallery.photomanager;

/** Has a saved-state registry. */
public interface SavedStateOwner {
    /**
     * Callers read and register saved state through this registry.
     */
    SavedStateRegistry getSavedStateRegistry();
}
