/*
 * Exposes one shared LoggerImpl, built when the interface is first initialized.
 */
package com.raldarel.gallery.photomanager;

public interface ConstantsHolder {
    LoggerImpl INSTANCE = new LoggerImpl();
}
