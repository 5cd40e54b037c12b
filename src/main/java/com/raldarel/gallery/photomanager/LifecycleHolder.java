package com.raldarel.gallery.photomanager;

/**
 * Provides access to the current {@link Lifecycle}.
 */
public interface LifecycleHolder {

  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  Lifecycle getLifecycle();
}
