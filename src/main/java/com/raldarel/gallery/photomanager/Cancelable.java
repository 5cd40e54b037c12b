/*
 * Single-method interface for anything whose work can be cancelled.
 */
package com.raldarel.gallery.photomanager;

public interface Cancelable {
    public abstract void cancel();
}
