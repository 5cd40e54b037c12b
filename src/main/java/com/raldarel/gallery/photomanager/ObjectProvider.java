package com.raldarel.gallery.photomanager;

/**
 * Gives a component's instance on get().
 */
public interface ObjectProvider extends javax.inject.Provider {
}
