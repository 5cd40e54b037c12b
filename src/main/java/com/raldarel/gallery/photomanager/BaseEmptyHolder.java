/*
 * Abstract holder base that passes null to its parent constructor.
 */
package com.raldarel.gallery.photomanager;

public abstract class BaseEmptyHolder extends BaseHolder {

    public static final LoggerImpl EMPTY = new LoggerImpl();

    protected BaseEmptyHolder() {
        super(null);
    }
}
