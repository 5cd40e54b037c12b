/*
 * Holds two fixed arrays of integer attribute identifiers, one named for styles and one for
 * options.
 */
package com.raldarel.gallery.photomanager;

public abstract class AttrIds2 {
  public static final int[] styleIds =
      new int[] {
        16842931,
        2130903716,
        2130903717,
        2130903718,
        2130903767,
        2130903777,
        2130903778,
      };

  public static final int[] optionIds = new int[] {2130903703, 2130904195};
}
