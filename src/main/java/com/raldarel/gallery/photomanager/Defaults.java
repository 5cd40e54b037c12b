/*
 * Holds two shared result constants, one SuccessResult and one AlternateResult.
 */
package com.raldarel.gallery.photomanager;

public interface Defaults {
   SuccessResult DEFAULT_Y = new SuccessResult();
   AlternateResult DEFAULT_X = new AlternateResult();
}
