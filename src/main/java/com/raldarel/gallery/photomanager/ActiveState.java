/*
 * Stateless singleton IncompleteState; use the shared INSTANCE, which prints as Active.
 */
package com.raldarel.gallery.photomanager;

public final class ActiveState implements IncompleteState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
