package com.raldarel.gallery.photomanager;

/**
 * Provides access to the current {@link ComponentLifecycle}.
 */
public interface LifecycleHolder {

  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  ComponentLifecycle getLifecycle();
}
