package com.raldarel.gallery.photomanager;

/** The shared in-progress state, whose text form is "IN_PROGRESS". */
public final class AlternateResult extends OperationResult {
    protected AlternateResult() {
        // OperationResult receives 1 for the in-progress state.
        super(1);
    }

    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
