/*
 * Abstract Statement implementation with no members, serving as a shared supertype.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseTypedEntry implements Statement {
}
