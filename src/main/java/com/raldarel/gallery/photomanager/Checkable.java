/*
 * Marks a context element that reports whether it is currently active.
 */
package com.raldarel.gallery.photomanager;

public interface Checkable extends ContextElement {

    boolean isActive();
}
