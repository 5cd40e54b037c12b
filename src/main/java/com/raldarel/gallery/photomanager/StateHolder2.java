/*
 * Holds one WrappedState reference fixed at construction.
 */
package com.raldarel.gallery.photomanager;

public final class StateHolder2 {

    public final WrappedState state;

    public StateHolder2(WrappedState state) {
        this.state = state;
    }
}
