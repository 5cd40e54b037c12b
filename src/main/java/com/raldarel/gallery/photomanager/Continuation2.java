/*
 * Callback contract: getContext returns an Operation, and resumeWith receives the result.
 */
package com.raldarel.gallery.photomanager;

public interface Continuation2 {
    Operation getContext();

    void resumeWith(Object result);
}
