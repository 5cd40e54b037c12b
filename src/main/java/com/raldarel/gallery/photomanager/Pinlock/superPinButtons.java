/*
 * Twelve keypad keys, the ten digits plus dot and delete, which superPinKeyboardView passes to
 * superPinView.sendKey.
 */
package com.raldarel.gallery.photomanager.Pinlock;

public enum superPinButtons {
    PINBUTTON_0,
    PINBUTTON_1,
    PINBUTTON_2,
    PINBUTTON_3,
    PINBUTTON_4,
    PINBUTTON_5,
    PINBUTTON_6,
    PINBUTTON_7,
    PINBUTTON_8,
    PINBUTTON_9,
    PINBUTTON_DOT,
    PINBUTTON_DELETE
}
