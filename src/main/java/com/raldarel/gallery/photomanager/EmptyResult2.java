/*
 * Declares a final subclass of BaseResult that adds no members.
 */
package com.raldarel.gallery.photomanager;

public final class EmptyResult2 extends BaseResult {}
