package com.raldarel.gallery.photomanager;

import java.util.Iterator;

public abstract class LongProgression implements Iterable<Long>, PhotoActionMarker {

  /** The first element in the progression. */
  public final long start;

  /** The last element in the progression. */
  public final long endInclusive;

  /**
   * The step of the progression. The common difference of the progression. The iterator steps
   * through values.
   */
  public final long step;

  /**
   * The step is fixed at 1, so every remainder below is 0 and endInclusive is kept as given; a
   * start above endInclusive gives an empty progression.
   */
  public LongProgression(long start, long endInclusive) {
    this.start = start;
    if (start < endInclusive) {
      long endRemainder = endInclusive % 1;
      if (endRemainder < 0) {
        endRemainder += 1;
      }
      long startRemainder = start % 1;
      if (startRemainder < 0) {
        startRemainder += 1;
      }
      long endModulo = (endRemainder - startRemainder) % 1;
      if (endModulo < 0) {
        endModulo += 1;
      }
      // With step 1 this subtracts 0, for example start 3 and end 10 keep end 10.
      endInclusive -= endModulo;
    }
    this.endInclusive = endInclusive;
    this.step = 1L;
  }

  /** Returns an [Iterator] that iterates over all the longs in this progression. */
  @Override
  public final Iterator<Long> iterator() {
    return new LongProgressionIterator(start, endInclusive, step);
  }
}
