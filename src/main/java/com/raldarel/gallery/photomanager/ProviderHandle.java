package com.raldarel.gallery.photomanager;

/**
 * A component that may arrive later; handlers wait for it.
 */
public interface ProviderHandle {
}
