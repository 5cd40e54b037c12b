/*
 * Callbacks for the stages of choosing a pin; every one except onPinMismatch receives the pin
 * string.
 */
package com.raldarel.gallery.photomanager.Pinlock;

public interface superPinEntrySetupListener {
    void onPinEntered(String pin);

    void onPinSet(String pin);

    void onPinConfirmed(String pin);

    void onPinMismatch();
}
