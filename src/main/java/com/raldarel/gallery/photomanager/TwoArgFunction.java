package com.raldarel.gallery.photomanager;

/** A typed function of two arguments. */
public interface TwoArgFunction<P1, P2, R> {
    /**
     * p1 and p2 arrive in declared order.
     */
    R invoke(P1 p1, P2 p2);
}
