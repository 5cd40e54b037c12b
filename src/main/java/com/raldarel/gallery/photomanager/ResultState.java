/*
 * Names two result states, Opened and ActionTaken, carrying no data.
 */
package com.raldarel.gallery.photomanager;

public enum ResultState {
    Opened,
    ActionTaken;

    ResultState() {
    }
}
