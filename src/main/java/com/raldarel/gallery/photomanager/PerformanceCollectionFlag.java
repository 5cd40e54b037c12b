package com.raldarel.gallery.photomanager;

/**
 * Boolean flag for handling Performance Monitoring collection deactivation.
 */
public final class PerformanceCollectionFlag extends ConfigFlag {

  public static PerformanceCollectionFlag instance;

  @Override
  public final String getFlagName() {
    // Name of the flag that tells whether performance collection is deactivated.
    return "firebase_performance_collection_deactivated";
  }
}
