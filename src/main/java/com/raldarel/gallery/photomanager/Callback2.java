/*
 * A single callback whose execute method takes nothing and returns nothing.
 */
package com.raldarel.gallery.photomanager;

public interface Callback2 {
    void execute();

}
