package com.raldarel.gallery.photomanager;

/**
 * A service handed out by a provider.
 */
public interface ProvidedService {
    Object get();
}
