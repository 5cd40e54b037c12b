/*
 * Callbacks for the result of checking an entered pin: correct or wrong.
 */
package com.raldarel.gallery.photomanager.Pinlock;

public interface superPinEntryAuthenticationListener {
    void onPinCorrect();

    void onPinWrong();
}
