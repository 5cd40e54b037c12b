/*
 * Operation result that stands for success; it is built with code 0 and prints as SUCCESS.
 */
package com.raldarel.gallery.photomanager;

public final class SuccessResult extends OperationResult {
    @Override
    public final String toString() {
        return "SUCCESS";
    }

    protected SuccessResult() {
        super(0);
    }
}
