package com.raldarel.gallery.photomanager;

/**
 * Emoji set-up: the loader that supplies the emoji font metadata and how it is loaded
 * (loaderMode 0 on demand, 1 at once).
 */
public abstract class FontProviderResult {
    public final Object metadataLoader;
    /**
     * Defaults to 0, which loads on demand; 1 loads at once.
     */
    public int loaderMode = 0;

    public FontProviderResult(Object metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
